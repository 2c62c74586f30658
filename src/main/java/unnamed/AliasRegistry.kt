// The sermon aliases of the library's sermon index (LibraryRepository, category "sermon"): an item whose replaces names a built-in sermon stands in for it, and its own id finds that sermon too.
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

object AliasRegistry {
    /** Set once SermonNotifier has installed the index saved on disk, in this process. */
    @JvmField @Volatile var initialized = false

    @Volatile private var appContext: Context? = null

    /** The index's items that replace a built-in sermon, by the id they replace. */
    @Volatile private var replacements: Map<String, LibraryItem> = emptyMap()

    /** The replaced sermons under their replacing item's id, as resolve gives them. */
    @JvmField val aliasSessions = MutableStateFlow<List<Session>>(emptyList())

    /** Takes the sermon index saved on disk (SermonNotifier, once a process). */
    @JvmStatic
    fun install(context: Context, items: List<LibraryItem>) = register(context, items)

    /** Takes a freshly loaded sermon index (LibraryRepository.loadLibrary). */
    @JvmStatic
    fun register(context: Context, items: List<LibraryItem>) {
        appContext = context.applicationContext
        replacements = items.filter { it.replaces.isNotBlank() }.associateBy { it.replaces }
        aliasSessions.value = replacements.values.mapNotNull { item ->
            SermonLookup.findSermon(item.replaces)?.let { resolve(it).copy(id = item.id) }
        }
    }

    /**
     * [session] as the index has it: the replacing item's audio and script where it has them. A
     * premium item stands in only while sermon_prefs "paid" holds (a missing key counts as paid,
     * as in SermonNotifier); else the session is unchanged.
     */
    @JvmStatic
    fun resolve(session: Session): Session {
        val item = replacements[session.id] ?: return session
        val paid = appContext?.getSharedPreferences("sermon_prefs", 0)?.getBoolean("paid", true) ?: true
        if (item.premium && !paid) return session
        val audio = item.audioPath.ifBlank { null }
        return session.copy(
            script = item.script.ifBlank { session.script },
            audioUrl = audio ?: session.audioUrl,
            audioUrls = audio?.let { listOf(it) } ?: session.audioUrls,
        )
    }
}
