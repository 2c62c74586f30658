/*
 * Processes pending steps and saves steps through a DataStore edit that fills a counter. It
 * applies a count transform only if that count is positive, then migrates legacy claims.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun dailyCounterReset(viewModel: AppViewModel, number: Long) {
    viewModel.processPendingSteps()
    val counter = CounterHolder()
    viewModel.dataStore.edit(
        SaveStepsContinuation(number, counter, viewModel, null))

    val count = counter.count
    if (count > 0)
        viewModel.applyUpdate(update = CountTransform(count, 0))

    StepTracker2.migrateLegacyClaims(viewModel.application)
}
