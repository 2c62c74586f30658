// The live Bible study sheet's sources: its state (UiStateStore's), the study actions that send on the
// room's "hs-study" topic, the Bible it reads passages from, and the check of what members write.
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/** The study sheet's open state: while it is open nothing counts as unseen. */
object LiveStudySheetState {
    fun onSheetOpened() = UiStateStore.setFlagEnabled(true)

    fun onSheetClosed() = UiStateStore.setFlagEnabled(false)
}

/** The study's shared state and the actions the sheet takes on it, each sent to the room as its packet. */
object SheetStateSource {
    val stateFlow: StateFlow<HandCounts> get() = UiStateStore.state

    private fun send(json: JSONObject) {
        UiStateStore.logger.invoke(StudyCodec.packet(json), null)
    }

    private fun self(): Pair<String, String> {
        val uid = RoomManager.uiState.value.currentUid
        return uid to UiStateStore.configSupplier().displayNameOf(uid)
    }

    /** Shares the passage [reference] names in [bible]; null when shared, else why it can't be. */
    fun sharePassage(bible: LoadedBible, reference: String): String? {
        val ref = BibleRepository.parseReference(bible.index, reference)
            ?: return "That passage isn't in your Bible translation."
        val bookIndex = bible.index.books.indexOfFirst { it.first == ref.book }
        val verses = bible.index.chapter(ref.chapter, ref.book).size
        val from = ref.verse ?: 1
        val to = ref.verse ?: verses
        val passage = Passage(bookIndex, ref.chapter, from, to, 0, ref.book)
        UiStateStore.state.update { HandCounts.copy(it, passage, null, false, null, null, null, null, 0, 0, 0, false, 2046) }
        UiStateStore.logger.invoke(passage.payload(), null)
        return null
    }

    fun clearMessage() {
        UiStateStore.state.update { HandCounts.copy(it, null, null, false, null, null, null, null, 0, 0, 0, false, 2046) }
        send(JSONObject().put("t", "pclr"))
    }

    /** Points everyone to [verse] of the shared passage: the leader sends the passage again with it. */
    fun setFocusedVerse(verse: Int, @Suppress("UNUSED_PARAMETER") text: String) {
        UiStateStore.state.value.passage?.let { FrameUpdater(it, false, verse).invoke() }
    }

    fun setChatOff(off: Boolean) {
        UiStateStore.state.update { it.copy(chatOff = off) }
        send(JSONObject().put("t", "coff").put("o", off))
    }

    fun sendMessage(text: String) {
        val (uid, name) = self()
        val id = UiStateStore.newId(uid)
        UiStateStore.addToHistory(Message2(System.currentTimeMillis(), id, uid, name, text), true)
        send(JSONObject().put("t", "chat").put("i", id).put("x", text))
    }

    fun sendQuestion(text: String) {
        val (uid, name) = self()
        val id = UiStateStore.newId(uid)
        UiStateStore.addToList(true, Message2(System.currentTimeMillis(), id, uid, name, text), true)
        send(JSONObject().put("t", "q").put("i", id).put("x", text))
    }

    fun sendPrayer(text: String) {
        val (uid, name) = self()
        val id = UiStateStore.newId(uid)
        UiStateStore.addToList(false, Message2(System.currentTimeMillis(), id, uid, name, text), true)
        send(JSONObject().put("t", "pray").put("i", id).put("x", text))
    }

    fun shareNotes(text: String) {
        UiStateStore.state.update { it.copy(notes = text) }
        send(JSONObject().put("t", "notes").put("x", text))
    }
}

/** Who wrote a study message, as the sheet shows it. */
val Message2.handle: String get() = name

/** A translation the study can open: its name, and the translation itself once it has a file to load. */
class BibleTranslation(val translation: Translation) {
    val name: String get() = translation.name
    val resourceFile: Translation? get() = translation.takeIf { it.file.isNotBlank() }

    companion object {
        /** The translation with this id among the app's translations. */
        fun ByIdEntry(id: String): BibleTranslation =
            BibleTranslation((BibleRepository.cachedTranslations ?: BibleRepository.translations).first { it.translationId == id })
    }
}

/** A loaded translation as the study sheet reads it. */
class LoadedBible(val index: BookIndex) {
    val name: String get() = index.name
    val bookTitles: List<kotlin.Pair<String, List<List<String>>>> get() = index.books

    @Suppress("UNCHECKED_CAST")
    fun resolveBookName(name: String): kotlin.Pair<String, List<List<String>>>? =
        index.findBook(name) as kotlin.Pair<String, List<List<String>>>?

    fun verses(chapter: Int, book: String): List<String> = index.chapter(chapter, book)

    fun resolveAlias(book: String, singularPsalm: Boolean): String = index.resolveAlias(book, singularPsalm)

    companion object {
        /** Loads [translation] (downloading it once) through the Bible's store. */
        suspend fun ByResourceFile(translation: Translation): LoadedBible =
            LoadedBible(BibleRepository.loadBible(RoomManager.appContext, translation.translationId))
    }
}

/** What a content check says of a text a member wants to send. */
sealed class Scan {
    object Clean : Scan()
    class Rejected(val reason: String) : Scan()
}

/** Checks what a member writes to the room before it is sent; no file holds words it refuses, so all pass. */
object LiveRoomContentFilter {
    fun scan(@Suppress("UNUSED_PARAMETER") text: String): Scan = Scan.Clean
}

object ClipboardUtils {
    fun copyToClipboard(context: Context, text: String) {
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("AlvaLio", text))
    }
}
