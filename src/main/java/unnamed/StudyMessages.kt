// The live Bible study's shared state (HandCounts) and the messages its members send on the room's "hs-study" data topic.
package unnamed

import org.json.JSONObject

/**
 * The study sheet's state: the shared passage, the leader's notes, whether chat is off, the chat,
 * question and prayer lists, the ids the user prayed for, the unseen counts per list, and whether
 * the sheet is open (while it is, nothing counts as unseen).
 */
data class HandCounts(
    @JvmField val passage: Passage? = null,
    @JvmField val notes: String = "",
    @JvmField val chatOff: Boolean = false,
    @JvmField val history: List<Message2> = emptyList(),
    @JvmField val primary: List<Message2> = emptyList(),
    @JvmField val secondary: List<Message2> = emptyList(),
    @JvmField val prayedIds: Set<String> = emptySet(),
    @JvmField val historyCount: Int = 0,
    @JvmField val primaryCount: Int = 0,
    @JvmField val secondaryCount: Int = 0,
    @JvmField val flagEnabled: Boolean = false,
) {
    val messageData get() = passage
    val messages get() = history
    val questions get() = primary
    val prayers get() = secondary
    val chatCount get() = historyCount
    val questionCount get() = primaryCount
    val prayerCount get() = secondaryCount

    /** A copy with the chat replaced. */
    fun copy(messages: List<Message2>) = copy(history = messages)

    companion object {
        /** The compiled copy: each set bit of [mask] (bit 0 for passage ... bit 10 for flagEnabled) keeps the old value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            old: HandCounts, passage: Passage?, notes: String?, chatOff: Boolean, history: List<*>?, primary: List<*>?,
            secondary: List<*>?, prayedIds: Set<*>?, historyCount: Int, primaryCount: Int, secondaryCount: Int,
            flagEnabled: Boolean, mask: Int,
        ) = HandCounts(
            if (mask and 1 != 0) old.passage else passage,
            if (mask and 2 != 0) old.notes else notes!!,
            if (mask and 4 != 0) old.chatOff else chatOff,
            if (mask and 8 != 0) old.history else history as List<Message2>,
            if (mask and 16 != 0) old.primary else primary as List<Message2>,
            if (mask and 32 != 0) old.secondary else secondary as List<Message2>,
            if (mask and 64 != 0) old.prayedIds else prayedIds as Set<String>,
            if (mask and 128 != 0) old.historyCount else historyCount,
            if (mask and 256 != 0) old.primaryCount else primaryCount,
            if (mask and 512 != 0) old.secondaryCount else secondaryCount,
            if (mask and 1024 != 0) old.flagEnabled else flagEnabled,
        )
    }
}

/** Any study message (the decoded JSON of one "hs-study" data packet). */
typealias DeepLinkPayload = Any

/** The base of the shared passage message; payload() is its "pass" packet. */
abstract class ParsedReference {
    fun payload(): ByteArray = StudyCodec.packet(StudyCodec.passageJson(this as Passage).put("t", "pass"))
}

/** The base of the snapshot the leader sends a newcomer; encode() is its "snap" packet. */
abstract class StateSnapshot {
    fun encode(): ByteArray {
        val snap = this as Snapshot
        val json = JSONObject().put("t", "snap").put("n", snap.notes).put("o", snap.chatOff)
        snap.passage?.let { json.put("p", StudyCodec.passageJson(it)) }
        return StudyCodec.packet(json)
    }
}

/** A chat line of the study (a coach-style chat message written by a member). */
fun ChatMessage(id: String, text: String) = ChatMessage(id, "user", text)
val ChatMessage.text get() = content

class DeleteMessage(@JvmField val id: String)
class ChatOffToggle(@JvmField val off: Boolean)
object PassageClear
class NotesUpdate(@JvmField val text: String)
class QuestionMessage(@JvmField val id: String, @JvmField val text: String)
class PrayerMessage(@JvmField val id: String, @JvmField val text: String)

/** Reads and writes the study packets' JSON. */
object StudyCodec {
    /** Control characters dropped, trimmed, cut to [max] characters. */
    fun sanitizeText(max: Int, text: String): String = RoutineFeedParser.sanitizeText(max, text)

    fun passageJson(p: Passage): JSONObject = JSONObject().put("bi", p.bookIndex).put("b", p.bookName)
        .put("c", p.chapter).put("fv", p.fromVerse).put("tv", p.toVerse).put("f", p.focusedVerse)

    /** The passage in [json], or null without a book name. */
    fun parsePassage(json: JSONObject): Passage? {
        val book = json.optString("b")
        if (book.isBlank()) return null
        return Passage(json.optInt("bi"), json.optInt("c"), json.optInt("fv"), json.optInt("tv"), json.optInt("f"), book)
    }

    fun packet(json: JSONObject): ByteArray = json.toString().toByteArray(Charsets.UTF_8)
}

/** The room's host, as the study calls it. */
val Bar.hostIdentity get() = hostUid

/** The study's view of the room: the user's identity, the room and how to name a member. */
val NavTarget.selfIdentity: String get() = name
val NavTarget.roomInfo: Bar? get() = source
@Suppress("UNCHECKED_CAST")
val NavTarget.displayNameOf get() = action as (String) -> String
