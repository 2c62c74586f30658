/*
 * Delegates to VoiceManager.ensureVoiceDefaults for the given key, with the fixed category
 * argument "freedom".
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope

class FreedomCoroutine(
    private val context: Context,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        VoiceManager.ensureVoiceDefaults(context, key, "freedom")
    }
}
