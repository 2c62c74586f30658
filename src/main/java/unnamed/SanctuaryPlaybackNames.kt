// What PlaybackController.start reads besides the player: the sermons' recorded audio by session id, the audio URLs it hands the sermon player, the scripture readings and a session's length.
package unnamed

import android.content.Context
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The recorded audio of the sermons, by session id: the first take of each primary sermon that has one. */
object SermonAudioIndex {
    @Volatile var loaded = false
    val urls = ConcurrentHashMap<String, String>()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun load(context: Context, dir: File) {
        for (sermon in SermonLookup.primarySermons.getValue() as List<Session>) {
            val url = sermon.audioUrl ?: sermon.audioUrls?.firstOrNull() ?: continue
            urls[sermon.id] = url
        }
    }

    suspend fun refresh(context: Context) {
        load(context, Storage.dir(context, "voice"))
    }
}

/** Sermon audio on the sermons' host, which the sermon player fetches and decrypts before playing (playSermonAudio). */
object AudioUrlResolver {
    /** The audio file's name when [url] is on the sermons' audio host, else null. */
    fun match(url: String?): String? = SermonAudio.audioFileNameFromUrl(url)
}

/** The Bible studies by id: read as scripture, each block whole. */
object ScriptureIndex {
    val entries: Map<String, HabitListEntry> get() = BibleStudyLoader.studies.associateBy { it.session.id }
}

/** The session's length in seconds, estimated from its script. */
val Session.durationSeconds get() = PlaybackController.estimateSeconds(script)

/** The sermon a "sermon_" session reads, by the id after the prefix. */
val Session.sermonId get() = if (id.startsWith("sermon_")) id.removePrefix("sermon_") else null
