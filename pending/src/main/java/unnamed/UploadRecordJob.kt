/*
 * Uploads a keyed, labelled payload through the view model's repository as a callback flow, and
 * suspends while its emissions are collected into the view model.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow

class UploadRecordJob(private val viewModel: AppViewModel, private val key: String, private val label: String, private val payload: ByteArray) {
    suspend fun run() {
        val repo = viewModel.repository2
        val latest = callbackFlow { UploadCallbackProducer(repo, key, label, payload).run(this) }
        latest.collect(ViewModelCollector(20, viewModel))
    }
}
