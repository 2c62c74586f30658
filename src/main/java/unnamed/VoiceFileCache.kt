package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Holds a map from voice item key to a playable URI string, replaced as a whole on each load.
 */
object VoiceFileCache {
    @Volatile
    var voiceFileMap: Map<String, String> = emptyMap()
    @Volatile
    var initialized = false
    val scope = CoroutineScope(SupervisorJob())

    fun loadVoiceFiles(context: Context, items: List<LibraryItem>) {
        initialized = true
        val voiceItems = items.filter { it.type == "voice" && !it.key.isNullOrBlank() && !it.remoteUrl.isNullOrBlank() }
        val map = voiceItems.associate { item ->
            val local = LibraryRepository.findLocalAudioFile(item, context)
            // A local file is preferred over the remote URL. The remote URL cannot be null here
            // because the filter above excludes it.
            val uri = if (local != null) Uri.fromFile(local).toString() else item.remoteUrl!!
            // If keys repeat, the last item wins.
            item.key!! to uri
        }
        voiceFileMap = map
    }
}
