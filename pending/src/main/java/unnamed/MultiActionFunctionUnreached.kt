// MultiActionFunction's kinds that no caller constructs (callers use 3, 10, 24; 28 only MatchGroupList.iterator, and nothing constructs MatchGroupList, a copy of Kotlin's regex match groups) and whose lines name classes no file declares: they can't compile.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import kotlinx.coroutines.channels.BroadcastKt
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.guava.ListenableFutureKt
import java.util.concurrent.CompletableFuture

/**
 * The kind picks the branch, and each branch casts target and p1 to its own types. A mismatched
 * pair throws ClassCastException.
 */
class MultiActionFunctionUnreached(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (kind) {
            // Kind 4 updates the playback selection before notifying the selection callback with
            // the same index.
            4 -> {
                val index = p1 as Int
                Playback.select(index)
                (target as SelectionCallbacks).onSelect.invoke(index)
                unit
            }
            5 -> {
                // Kind 5 stores the level in the float state and the playback state. It pushes the
                // level to the output only while playback is active.
                val value = p1 as Float
                (target as MutableFloatState).floatValue = value
                Playback.state.update { it.copy(level = value) }
                if (Playback.state.value.isActive) {
                    Playback.output.setLevel(value)
                }
                unit
            }
            6 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Kind 6 sets the chart description to the chart's label plus " growth chart",
                // normalized.
                receiver.contentDescription =
                    AccessibilityText.normalize((target as GrowthChart).label + " growth chart")
                unit
            }
            7 -> {
                val journal = p1 as JournalState
                val record = target as GrowthRecord
                // Kind 7 removes the growth record and every note pointing at its id. copy keeps
                // all other journal fields.
                val remainingRecords = journal.growthRecords.filter { it.id != record.id }
                val remainingNotes = journal.growthNotes.filter { it.recordId != record.id }
                journal.copy(
                    growthRecords = remainingRecords,
                    growthNotes = remainingNotes,
                )
            }
            8 -> {
                val journal = p1 as JournalState
                val note = target as JournalNote
                // Title is cut to 60 and body to 200. Any note with the same id is replaced, and
                // the list is re-sorted with NoteComparator(21). An unknown id simply adds the
                // note.
                val trimmedNote = note.copy(
                    title = TextLimits.truncate(60, note.title),
                    body = TextLimits.truncate(200, note.body),
                )
                val otherNotes = journal.notes.filter { it.id != note.id }
                journal.copy(
                    notes = (otherNotes + trimmedNote).sortedWith(NoteComparator(21)),
                )
            }
            9 -> {
                val journal = p1 as JournalState
                val entry = target as JournalEntry
                // An entry pointing at a profile that does not exist leaves the journal unchanged.
                if (!entry.profileId.isBlank() && journal.profiles.none { it.id == entry.profileId }) {
                    journal
                } else {
                    // An entry with a blank profileId is always accepted. A same-id entry is
                    // replaced, and the new one goes last, unsorted.
                    val otherEntries = journal.entries.filter { it.id != entry.id }
                    val trimmedEntry = entry.copy(note = TextLimits.truncate(200, entry.note))
                    journal.copy(
                        entries = otherEntries + trimmedEntry,
                    )
                }
            }
            11 -> BroadcastKt.a(target as ReceiveChannel<*>, p1 as Throwable?)
            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val reading = target as HeartRateReading
                val heartRateText =
                    AccessibilityText.normalize("Heart rate " + reading.beatsPerMinute + " beats a minute")
                // Variability is added only when positive. At 72 bpm with 0 ms only the heart-rate
                // text remains; with 45 ms it gains ", variability 45 milliseconds", which is not
                // normalized.
                val variability = reading.variabilityMs
                receiver.contentDescription =
                    heartRateText + (if (variability > 0) ", variability $variability milliseconds" else "")
                unit
            }
            14 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Kind 14 marks the node as a button whose description asks what the glossary term
                // is.
                receiver.role = Role.Button
                receiver.contentDescription =
                    AccessibilityText.normalize("What is " + (target as GlossaryTerm).term + "?")
                unit
            }
            15 -> ScreenModel((target as ScreenConfig).source)
            // Kinds 16 and 17 return true when the id differs from the account's user id or the
            // record's creator.
            16 -> (p1 as String) != (target as AccountState).userId
            17 -> (p1 as String) != (target as SharedRecord).createdBy
            18 -> {
                val storeSpec = target as DataStoreSpec
                // Kind 18 ignores p1 and builds a fresh snapshot from the spec's defaults.
                StoreSnapshot(storeSpec.defaults.create(null), null, null)
            }
            19 -> DisposeAction(target, 3)
            21 -> FutureKt.a(target as CompletableFuture<*>, p1 as Throwable?)
            23 -> {
                // Kind 23 returns the joinedAt of the member keyed by p1, or 0 when no such member
                // exists.
                val member = (target as GroupDetails).members[p1 as String]
                member?.joinedAt ?: 0L
            }
            25 -> ListenableFutureKt.b(target as Aw0, p1 as Throwable?)
            26 -> {
                val name = p1 as String
                // Kind 26 gives the matching participant's display name. It falls back to
                // "Someone" when no participant matches or the name is blank.
                val participant = (target as ChatRoom).participants.firstOrNull { it.id == name }
                participant?.displayName?.takeIf { !it.isBlank() } ?: "Someone"
            }
            27 -> {
                val listScope = p1 as LazyListScope
                val section = target as ListSection
                val entries = section.entries
                // Kind 27 emits one lazy item per section entry, with each key and content type
                // derived from the index.
                val keySelector = KeySelector(1)
                listScope.items(
                    entries.size,
                    IndexedKey(7, keySelector, entries),
                    IndexedContentType(entries, 7)
                ) { index ->
                    ListSectionItem(entries, section)(this, index)
                }
                unit
            }
            // Kind 28 returns the group at the given index through itemAt.
            28 -> (target as PageSource).itemAt(p1 as Int)
        }
    }
}

/** The regex-match group list whose iterator maps each index to its group (kind 28). */
typealias PageSource = MatchGroupList

/**
 * The index goes straight to group, unchanged.
 */
fun MatchGroupList.itemAt(index: Int) = group(index)
