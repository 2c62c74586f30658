package unnamed

import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun ChurchShareSync(viewModel: AppViewModel) {
    // After a one-minute wait, and then every thirty minutes, hands each stored
    // church share id with its current church document to shareStepsIfDue.
    while (true) {
        delay(60_000)
        try {
            val prefs = viewModel.dataStore.data.first()
            val raw = prefs[PrefKeys.CHURCH_SHARE_IDS] ?: ""
            // A missing or empty value splits to one blank entry, which is dropped here.
            val ids = raw.split(',').filter { it.isNotBlank() }
            if (ids.isNotEmpty() && viewModel.uiState.value.firebaseUid.isNotBlank()) {
                for (id in ids) {
                    val cd = viewModel.churchRepository
                        .observeDocument("churches", id, ChurchDoc::class.java).first()
                        ?: continue
                    viewModel.shareStepsIfDue(id, cd, false, false)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller ends this loop instead of the catch below
            // swallowing it.
            throw e
        } catch (e: Exception) { /* retried on the next pass */ }
        // With the one-minute wait above, each pass starts thirty minutes after the last.
        delay(29 * 60_000L)
    }
}
