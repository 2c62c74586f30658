// VoiceManager.prepareVoices: nothing calls it, and it names a class no file declares (VoiceConsent, whose excluded versions a download of all of a voice's packs skips).
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VoiceManagerUnreached {
    suspend fun prepareVoices(context: Context, voiceId: String, force: Boolean, onProgress: (Float) -> Unit): Boolean {
        // A forced run ignores the consent exclusions.
        val skipped: Set<String> = if (force) emptySet() else VoiceConsent.excludedVersions()
        val versionsToGet = withContext(Dispatchers.IO) {
            val index = loadVoiceIndex(context, false) ?: return@withContext null
            index[voiceId]?.keys?.filter { it !in skipped }
        } ?: return false

        var ok = true
        // These calls pass isPrefetch = true, so the inner callback never fires and progress moves
        // in whole steps. With 4 versions, it reports 0.25, 0.5, 0.75 and 1.
        versionsToGet.forEachIndexed { idx, version ->
            val res = getOrDownloadPack(context, voiceId, version, true) { progress ->
                onProgress((idx + progress) / versionsToGet.size)
            }
            if (res == null) ok = false
            onProgress((idx + 1f) / versionsToGet.size)
        }
        return ok
    }
}
