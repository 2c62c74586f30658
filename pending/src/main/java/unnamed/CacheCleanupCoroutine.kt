/*
 * When the routine has at least one entry, ensures voice defaults exist for the given voice name
 * under the prefix "c_" plus the routine id; an empty routine does nothing.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope

class CacheCleanupCoroutine(
    private val src: CoachRoutine,
    private val context: Context,
    private val voiceName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pkg = src.id
        if (src.entries.isNotEmpty()) {

            val prefix = "c_$pkg"
            VoiceManager.ensureVoiceDefaults(context, voiceName, prefix)
        }
    }
}
