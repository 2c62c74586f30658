/*
 * Waits four seconds, then calls the view model's redeemCode with the stored key and true.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay

class DelayedSyncTask(private val viewModel: AppViewModel, private val syncKey: String) {
    suspend fun run() {
        delay(4000L)
        this.viewModel.redeemCode(this.syncKey, true)
    }
}
