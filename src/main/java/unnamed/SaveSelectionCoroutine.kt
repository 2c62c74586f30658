/*
 * Saves the admin uid list for the given name through repository2 and shows a short message if the
 * save throws.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException

internal class SaveSelectionCoroutine(
    private val model: AppViewModel,
    private val name: String,
    private val items: ArrayList<String>,
) {
    suspend fun run() {
        try {
            model.repository2.setChurchAdminUids(name, items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            model.showMessage("Couldn't change that right now.")
        }
    }
}
