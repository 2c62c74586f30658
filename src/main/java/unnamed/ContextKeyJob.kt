package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that saves [key] to the cloud backup; the result is ignored. */
fun ContextKeyJob(context: Context, key: String): suspend CoroutineScope.() -> Unit = {
    CloudBackup.saveCloudCode(context, key)
}
