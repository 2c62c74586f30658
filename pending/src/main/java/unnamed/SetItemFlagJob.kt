package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

import java.util.concurrent.CancellationException

/** Flag flip, then post-or-unpost; a failure shows a message instead of being thrown. */
internal suspend fun SetItemFlagJob(
    viewModel: AppViewModel,
    settings: kotlin.Boolean,
    key: kotlin.String,
    item: ChurchDoc,
    sourceId: kotlin.String,
) {
    // Flag flip first; then post or unpost the entry. On failure the flag stays set
    // and a message is shown.
    viewModel.dataStore.edit(ChurchShareUpdater(key, settings))
    try {
        if (settings) {
            viewModel.shareStepsIfDue(key, item, force = true, checked = true)
        } else {
            viewModel.repository.recordChurchSteps(key, sourceId, false, "", 0L, "", 0L, null)
            // This runs only after the record call succeeds, so a failure leaves the key in
            // lastPostedKeys.
            viewModel.lastPostedKeys.remove(key)
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller still stops this job instead of showing the error
        // message.
        throw e
    } catch (e: Exception) {
        viewModel.showMessage("Couldn't change that right now. Check your connection.")
    }
}
