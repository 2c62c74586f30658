// Names the prayer list, verse memory and walk screens (PrayerListScreen.kt, PrayerWalkScreen.kt, VerseMemoryScreen.kt), the devotional, share-link, invite screens and DispatchLambda call, pointed at what the app has.
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.WalkForegroundService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ─── Prayer list (PrayerListScreen.kt) ──────────────────────────────────────

/** The prayer's words, its answer note and how often it was prayed, as the prayer list reads them. */
val DailyLog.text: String get() = title
val DailyLog.testimony: String get() = answerNote
val DailyLog.prayedCount: Int get() = prayCount

/** When the entry last changed: made, prayed or answered. */
val DailyLog.updatedAt: Long get() = maxOf(createdAt, lastPrayedAt, answeredAt)

/** The entry with its prayed count replaced (the list shows today's count on each card). */
fun DailyLog.copy(prayedCount: Int): DailyLog = copy(prayCount = prayedCount)

/** Whether the prayer list speaks of prayers (faith mode) or of intentions. */
val UserProfile.entriesState: Lazy<Boolean> get() = lazyOf(contentMode == JourneyMode.FAITH)

/** The day ("yyyy-MM-dd") a time falls on, as StreakRewards.todayKey names today. */
private fun dayKeyOf(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

val AppState.currentDate: String get() = StreakRewards.todayKey()

/** A day's praying: the day and the prayers last prayed on it. */
class PrayerDay(val date: String, val prayedIds: Set<String>)

/** The days the list's prayers were last prayed on, from each entry's lastPrayedAt (0 before the first). */
val AppState.prayerEntries: List<PrayerDay>
    get() = prayerRequests.filter { it.lastPrayedAt > 0L }.groupBy { dayKeyOf(it.lastPrayedAt) }
        .map { (day, entries) -> PrayerDay(day, entries.map { it.id }.toSet()) }

fun AppState.didPrayToday(id: String): Boolean = prayerEntries.any { it.date == currentDate && id in it.prayedIds }

/** The app's accent (the same in every theme). */
val AppState.accentColor: Color get() = Accent

/** How long ago [time] was (CheckInUtils.formatTimeAgo at now). */
fun formatTimeAgo(time: Long): String = CheckInUtils.formatTimeAgo(time, System.currentTimeMillis())

/** The add dialog for the list's one text: the prayer or intention written in it. */
@Composable
fun AddPrayerDialog(isPrayerList: Boolean, onConfirm: (String) -> Unit, onDismiss: () -> Unit) =
    AddPrayerDialog(isPrayerList, { _, text -> onConfirm(text) }, onDismiss)

/** The answered dialog under the names the prayer list passes (its callbacks in the other order, as the two can't share one signature). */
@Composable
fun AnsweredTestimonyDialog(isPrayerList: Boolean, initialText: String, onDismiss: () -> Unit, onSave: (String) -> Unit) =
    AnsweredTestimonyDialog(isPrayerList, initialText, onSave, onDismiss)

/** Changes the prayer list of the current mode as stored (MetricsMapper.weekLogKey), as ChipToggle adds to it. */
private fun AppViewModel.editPrayerList(change: (List<DailyLog>) -> List<DailyLog>) {
    val vm = this
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val key = MetricsMapper.weekLogKey(prefs)
            prefs[key] = prayerListJson(change(AppViewModel.parseWeekLogs(vm, prefs[key] ?: "[]")))
        }
    }
}

/** Adds a prayer request (an intention outside faith mode) with [text] as its words. */
fun AppViewModel.addPrayer(text: String) {
    val vm = this
    viewModelScope.launch { AddPrayerIntentionAction(vm, text, "").invoke() }
}

/** Prayed today, or not: praying stamps the time and counts it; undoing takes the count back. */
fun AppViewModel.togglePrayerPrayed(id: String) {
    val today = StreakRewards.todayKey()
    editPrayerList { list ->
        list.map {
            when {
                it.id != id -> it
                it.lastPrayedAt > 0L && dayKeyOf(it.lastPrayedAt) == today ->
                    it.copy(prayCount = (it.prayCount - 1).coerceAtLeast(0), lastPrayedAt = 0L)
                else -> it.copy(prayCount = it.prayCount + 1, lastPrayedAt = System.currentTimeMillis())
            }
        }
    }
}

fun AppViewModel.deletePrayer(id: String) = editPrayerList { list -> list.filter { it.id != id } }

/** Marks the prayer answered now with its testimony, for the 25 points the dialog offers. */
fun AppViewModel.markPrayerAnswered(id: String, testimony: String) {
    val vm = this
    val believer = isBeliever()
    viewModelScope.launch {
        applyProgressReward(if (believer) "Prayer answered!" else "Intention achieved!", if (believer) "🙌" else "🏆") { prefs ->
            val key = MetricsMapper.weekLogKey(prefs)
            val list = AppViewModel.parseWeekLogs(vm, prefs[key] ?: "[]")
            if (list.none { it.id == id && !it.isAnswered }) {
                0
            } else {
                prefs[key] = prayerListJson(list.map { if (it.id == id) it.copy(answeredAt = System.currentTimeMillis(), answerNote = testimony) else it })
                StreakRewards.addRewardPoints(prefs, 25)
                25
            }
        }
    }
}

/**
 * An answered prayer (an achieved intention) on the testimony wall: its words, its testimony, when
 * it was answered and how often prayed (in PrayerHistoryItem's wording), and a delete action.
 * [linkedGoal] is the goal pointing at it; no file says what a goal holds, so the card shows none.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TestimonyCard(p: DailyLog, fmt: SimpleDateFormat, isPrayerList: Boolean, actionColor: Color, linkedGoal: Any?, onDelete: () -> Unit) {
    Column(
        Modifier.padding(horizontal = 12.dp, vertical = 5.dp).fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)).background(AppColors.bgCard).padding(16.dp)
    ) {
        Text(p.text, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        if (p.testimony.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text("“${p.testimony}”", color = AppColors.textSecondary, fontSize = 13.sp, fontStyle = FontStyle.Italic)
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "${if (isPrayerList) "Answered" else "Achieved"} ${fmt.format(Date(p.answeredAt))} · ${if (isPrayerList) "prayed" else "worked on"} ${p.prayedCount}×",
            color = actionColor, fontSize = 11.sp,
        )
        TextButton(onClick = onDelete) { Text("🗑️ Delete", color = Color(0xFFFF6B6B)) }
    }
}

// ─── Verse memory (VerseMemoryScreen.kt) ─────────────────────────────────────

val VerseEntry.verse: String get() = reference

/** Adds [key] to the memorized verses, or takes it out; stored "|"-joined as the state reads them back. */
fun AppViewModel.toggleMemorized(key: String) {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val memorized = prefs[PrefKeys.MEMORIZED_VERSES].orEmpty().split("|").filter { it.isNotBlank() }
            prefs[PrefKeys.MEMORIZED_VERSES] = (if (key in memorized) memorized - key else memorized + key).joinToString("|")
        }
    }
}

/** The text of a card's body. */
@Composable
fun bodyCard(): TextStyle = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textPrimary)

/** The gold of the verse memory's open buttons. */
val GoldBrush: Brush get() = Brush.linearGradient(listOf(AppColors.goldLight, Gold))

/** A small button: [text] in a box drawn by [modifier], glowing in [color] when [glow] is set. */
@Composable
fun GlowBtn(text: String, onClick: () -> Unit, color: Color, glow: Boolean, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        Modifier.shadow(if (glow) 8.dp else 0.dp, shape, ambientColor = color, spotColor = color)
            .clip(shape).clickable(onClick = onClick).then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = OnAccent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}

// ─── Walk (PrayerWalkScreen.kt) ─────────────────────────────────────────────

/** The app's second accent, the gold of progress and rewards. */
val SecondaryAccent: Color get() = Gold

/**
 * The walk screen's timer: the phone counts steps in the foreground while the screen is open
 * (its WalkSessionGuard clears that when the screen goes), and after six hours, the app's limit
 * for a walk (walkServiceTimeout), the walk ends.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun startPrayerWalkTimer(context: Context, started: Boolean, onWarn: () -> Unit, onAutoEnd: () -> Unit) {
    WalkForegroundService.start(context)
    delay(6 * 60 * 60 * 1000L)
    onAutoEnd()
}

/** A finished prayer walk: counted (PRAYER_WALKS), and it counts as today's prayer, as a recorded prayer walk does. */
@Suppress("UNUSED_PARAMETER")
fun saveWalk(context: Context, model: AppViewModel, state: AppState, minutes: Int, isPrayer: Boolean) {
    if (isPrayer) {
        model.viewModelScope.launch {
            model.dataStore.edit { prefs -> prefs[PrefKeys.PRAYER_WALKS] = (prefs[PrefKeys.PRAYER_WALKS] ?: 0) + 1 }
        }
        model.markDoneToday(state)
    }
}

// ─── Devotional, share link, invite ───────────────────────────────────────────

/** The reading's share link; a scripture verse is shared as a verse image. */
@Composable
fun ShareQuoteLink(text: String, reference: String, isScripture: Boolean) = ShareQuoteLink(text, reference, magic = isScripture)

/** A plan the user can't open yet: dimmed like the other locked chips. */
fun Modifier.lockedAppearance(): Modifier = lockedChip()

/** The verse-image dialog (VerseImageDialogs.kt) under its file's name. */
object VerseImageDialogs {
    @Composable
    fun VerseImageDialog(content: ShareContent, onDismiss: () -> Unit) = unnamed.VerseImageDialog(content, onDismiss)
}

/** What an invite is to ("a faith league"), in the user's language. */
fun inviteTargetText(label: String): String = StringResources.localize(label)

// ─── DispatchLambda case 9 ────────────────────────────────────────────────────

/** The rhythm reminders' settings, as DispatchLambda's case 9 names them. */
typealias SettingsReminder = ReminderSettings2

val ReminderSettings2.map: Map<String, ReminderEntry> get() = reminders

/** The settings with the reminders replaced and the offer day set ([date], "yyyy-MM-dd"): accepting today's offer. */
fun ReminderSettings2.copy(map: Map<String, ReminderEntry>, date: String): ReminderSettings2 = copy(reminders = map, offerDate = date)
