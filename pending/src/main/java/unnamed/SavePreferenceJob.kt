/*
 * Saves one setting through repository2, passing true as the third argument; any exception is
 * silently dropped.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun savePreference(viewModel: AppViewModel, key: String, value: String, enabled: Boolean) {
    try {
        viewModel.repository2.saveSetting(key, value, true, enabled)
    } catch (e: Exception) {
        // Failures are ignored
    }
}
