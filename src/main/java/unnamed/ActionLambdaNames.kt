// Names the multi-kind lambdas (ActionLambda, ActionRunner2, ActionLambda5, DeferredAction2) use in their reached kinds, for classes the app declares under other names.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The store encryption of small preference logs (read back with KeystoreEncryptedSerializer.decryptString). */
typealias TextCodec = KeystoreEncryptedSerializer

val KeystoreEncryptedSerializer.Companion.DEFAULT: KeystoreEncryptedSerializer get() = ENCRYPTOR

fun KeystoreEncryptedSerializer.encode(text: String): String = encryptString(text)

/** Sort comparators by kind; kind 21 orders the symptom log's entries. */
typealias EntryComparator = SortComparator

/**
 * joinToString transforms by kind. Kind 29 writes a symptom log entry (date to scores) as
 * "date,score,score,...", the line SymptomScoreStore.loadScores reads back.
 */
class EntryFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        29 -> {
            val entry = item as Map.Entry<*, *>
            (listOf(entry.key) + (entry.value as List<*>)).joinToString(",")
        }
        else -> throw IllegalArgumentException("No formatter of kind $kind")
    }
}

/** TempSync's Health Connect result as ActionLambda5 launches it: fills the days without a temperature and reports how many (the trailing continuation is always null). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TemperatureSyncAction(context: Context, state: AppState, writer: (Any?) -> Any?, status: MutableState<Any?>, continuation: Nothing?): suspend CoroutineScope.() -> Unit =
    { TemperatureSyncAction(context, state, { day: CycleDay -> writer(day); Unit }, status as MutableState<String?>).invoke() }

object Prefs {
    /** The stored value of key, or default when none is stored. */
    fun <T> getOr(prefs: Preferences, key: Preferences.Key<T>, default: T): T = prefs[key] ?: default
}

/** The lazy-list index lambdas (key and content type of items(list)). */
typealias IndexedItemLambda = IndexLambda
typealias IndexedKeyLambda = IndexLambda

/** The key of an ancient book's row: the book's id. */
class HistoryKeyLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(book: Any?): Any? = (book as BookEntry).id
}

/** A row of the ancient books list (ActionLambda case 1): the book's card; a tap opens it at its first chapter. */
@Suppress("UNCHECKED_CAST")
fun HistoryRowContent(items: List<Any?>, selected: MutableState<Any?>, chapterIndex: MutableIntState): @Composable LazyItemScope.(Int) -> Unit =
    { index -> HabitListItem(items as List<BookEntry>, selected as MutableState<String>, chapterIndex).invoke(this, index) }

fun StringResources.isBlankText(text: CharSequence): Boolean = StringUtils.isBlankText(text)

/** The view model's state, as the symptom save reads it. */
val AppViewModel.state: StateFlow<AppState> get() = uiState

/** Symptom days carry the cycle day when the cycle is tracked (as CheckInSaveAction writes them). */
object MorningRules {
    fun hasMorningFace(state: AppState): Boolean = WellnessContent.isCycleTracked(state)
}

val AppState.morningFace: Int get() = currentCycleDay

/** A daily check-in of the check-in history. */
typealias CheckIn = CheckIn2

val CheckIn2.sleep: Int get() = clarity
val CheckIn2.stress: Int get() = peace
val CheckIn2.intention: String get() = goal
val CheckIn2.source: String get() = reflection
val CheckIn2.createdAt: Long get() = timestamp

/** The check-in history (PrefKeys.CHECKIN_HISTORY) as JournalUtils reads and writes it. */
@Suppress("UNCHECKED_CAST")
object HistoryCodec {
    fun parseCheckIns(raw: String): List<CheckIn2> = JournalUtils.parseEntries(raw) as List<CheckIn2>
    fun replaceCheckIn(entries: List<CheckIn2>, entry: CheckIn2): List<CheckIn2> = JournalUtils.replaceEntry(entries, entry) as List<CheckIn2>
    fun encodeCheckIns(entries: List<CheckIn2>): String = JournalUtils.entriesToJson(entries)
}

/** The symptom history (PrefKeys.SYMPTOM_HISTORY) and reward points as StreakRewards keeps them. */
@Suppress("UNCHECKED_CAST")
object PrefCodec {
    fun parseSymptomHistory(raw: String): List<SymptomDay> = StreakRewards.parseSymptomDays(raw) as List<SymptomDay>
    fun encodeSymptomHistory(days: List<SymptomDay>): String = StreakRewards.serializeSymptomDays(ArrayList(days))
    fun addPoints(prefs: MutablePreferences, points: Int) = StreakRewards.addRewardPoints(prefs, points)
}

/** A temperature reading is told apart by its time (ActionRunnable4's delete drops the reading with this id). */
val TemperatureReading.id: Long get() = timestamp
