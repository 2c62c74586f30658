/*
 * Runs the WalkFileCleaner block on the IO dispatcher with the view model's application and the
 * file name, suspending until it finishes.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppDataIoTask(
    private val viewModel: AppViewModel,
    private val fileName: String,
) {
    suspend fun run() {
        withContext(Dispatchers.IO, WalkFileCleaner(null, viewModel.application, fileName))
    }
}
