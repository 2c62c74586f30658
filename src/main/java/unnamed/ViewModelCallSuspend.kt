/*
 * Asks repository2 to delete the cycle post for key and name, and swallows any Exception the call
 * throws.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun ViewModelCallSuspend(viewModel: AppViewModel, key: String, name: String) {
    try {
        viewModel.repository2.deleteCyclePost(key, name)
    } catch (e: Exception) {
        // failures are ignored
    }
}
