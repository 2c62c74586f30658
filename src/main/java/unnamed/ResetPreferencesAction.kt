/*
 * Resets the stored preferences with a DataStore edit, then calls FastingReminder.scheduleAlarm
 * with 0L and 0 once the edit completes.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

class ResetPreferencesAction(private val viewModel: AppViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStore.edit(ResetPreferencesTransform(2, null))
        FastingReminder.scheduleAlarm(viewModel.appContext, 0L, 0)
    }
}
