package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

fun AppViewModel.renameGroupTask(groupId: String, newName: String): suspend CoroutineScope.() -> Unit = {
    try {
        repo.editCircleName(groupId, newName)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception from the repo ends here and is not rethrown.
        statusText = "Couldn't rename right now."
    }
}
