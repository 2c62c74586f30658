// Names the faith screen's pieces (FaithScreenKt.*), the verse list, the ancient books catalog and the sampling settings use for what stands elsewhere or was missing.
package unnamed

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The icon badge as the faith cards call it: the icon in its tint (tint or accent) at size. */
@Composable
fun HarmonyIconBadge(icon: ImageVector, tint: Color? = null, accent: Color? = null, size: Dp = 36.dp) =
    HarmonyIconBadge(icon, tint ?: accent ?: Color.Unspecified, Modifier, size)

/** StatRing with its stroke width given in dp as a plain number. */
@Composable
fun StatRing(progress: Float, size: Dp, color: Color, value: String, unit: String, strokeWidth: Float) =
    StatRing(progress, size, color, value, unit, strokeWidth.dp)

// Colours of the faith cards.
@Composable
fun NeutralColor(): Color = neutralColor()
val GoldDark: Color get() = AppColors.goldDark()
val AccentMuted: Color @Composable get() = AppColors.accentMuted
/** A tapped prayer's circle: the app's violet accent (gold under PremiumDark through accentFill). */
val SparkButtonColor: Color get() = Accent
/** The marker of an unselected prayer. */
@Composable
fun uncheckedColor(): Color = AppColors.textMuted
/** The week strip's marks: an active day's flame, an empty day's circle. */
@Composable
fun activeDayIconColor(): Color = AppColors.goldText
@Composable
fun inactiveDayIconColor(): Color = AppColors.textSubtle

// Modifier and spacing helpers as the cards name them (radii in dp as plain numbers).
fun Modifier.clipRounded(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))
fun Modifier.borderWithRadius(radius: Float, width: Dp, color: Color): Modifier =
    border(width, color, RoundedCornerShape(radius.dp))
/** A tile's glass shape: clipped to the rounded corners its fill and border are drawn in. */
fun Modifier.glassFill(radius: Float): Modifier = clipRounded(radius)

@Composable
fun addHeightSpacer(height: Float) = Spacer(Modifier.height(height.dp))

@Composable
fun addWidthSpacer(width: Float) = Spacer(Modifier.width(width.dp))

/** A modifier for an item that cannot be tapped now. */
fun disabledModifier(modifier: Modifier): Modifier = ModifierHelper.disabledModifier(modifier)

/** The modifier helpers under the names compiled callers give them (receiver first). */
object ModifierHelpers {
    fun clipRounded(modifier: Modifier, radius: Float): Modifier = modifier.clipRounded(radius)
    fun borderWithRadius(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.borderWithRadius(radius, width, color)

    @Composable
    fun addWidthSpacer(width: Float, modifier: Modifier) = Spacer(modifier.width(width.dp))

    @Composable
    fun neutralColor(): Color = unnamed.neutralColor()

    @Composable
    fun neutralOverlay(alpha: Float): Color = NeutralOverlay(alpha)
}

object SpacerComposables {
    @Composable
    fun verticalSpace(height: Float, modifier: Modifier) = Spacer(modifier.height(height.dp))
}

/** The verse's words, as the verse cards name them. */
val VerseReference.verse: String get() = text

/** The text a verse row previews (two lines of it show). */
val VerseEntry.preview: String get() = text

/** The user's church tradition, as the practice card names it. */
typealias Tradition = Denomination
val UserProfile.tradition: Denomination get() = denomination

/** The content mode, as the fasting card reads it (isFaithMode). */
val UserProfile.settings: JourneyMode get() = contentMode

/** A dialog button's click: closes the dialog (state false). */
class VerseImageDismiss(private val state: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** Tabs the cards open; the streak shield row opens the plans (PLAN), where shields are had. */
enum class AppTab(val route: String) { PLAN("pricing") }

fun AppViewModel.onNavTab(tab: AppTab) = openRoute(tab.route)

/** Marks today's Bible reading done: once a day, the one-year plan moves on a day (BIBLE_DAY). */
fun AppViewModel.markTodayRead() {
    val today = StreakRewards.todayKey()
    viewModelScope.launch {
        dataStore.edit { prefs ->
            if (prefs[PrefKeys.LAST_BIBLE_DATE] != today) {
                prefs[PrefKeys.LAST_BIBLE_DATE] = today
                prefs[PrefKeys.BIBLE_DAY] = (prefs[PrefKeys.BIBLE_DAY] ?: 1) + 1
            }
        }
    }
}

/** Starts a fast of hours now, with the alarm for its goal (FastingReminder). */
fun AppViewModel.startFast(hours: Int) {
    val now = System.currentTimeMillis()
    viewModelScope.launch {
        dataStore.edit { prefs ->
            prefs[PrefKeys.FAST_START] = now
            prefs[PrefKeys.FAST_GOAL_HOURS] = hours
        }
        FastingReminder.scheduleAlarm(application, now, hours)
    }
}

/** Ends the running fast at its goal: counted in FASTS_DONE, with points (fastEndNotifier, MultiModeAction). */
fun AppViewModel.completeFast() = finishFast(true)

/** Ends the running fast before its goal: not counted, no points. */
fun AppViewModel.endFast() = finishFast(false)

private fun AppViewModel.finishFast(completed: Boolean) {
    val state = mutableUiState.value
    viewModelScope.launch {
        fastEndNotifier(this@finishFast, completed, ((System.currentTimeMillis() - state.fastStartMs) / 3_600_000L).coerceAtLeast(0L).toInt(), state)
        FastingReminder.scheduleAlarm(application, 0L, 0)
    }
}

/** Checks the stored fast through the app's SyncScheduleCheck (a start far ahead is dropped; a fast long past its goal completes). */
suspend fun AppViewModel.syncScheduleCheck() = SyncScheduleCheck(this).run()

/** One of the other ancient writings: the number of its first chapter, its name (also its id) and its chapters of verses. */
data class BookEntry(@JvmField val first: Int, @JvmField val name: String, @JvmField val chapters: List<List<String>>) {
    val id: String get() = name
}

/** A book's chapters of verses, as the catalog pairs them with its name. */
val BookEntry.note: List<List<String>> get() = chapters

/** Loads the ancient books (AncientBooksLoader's body: the online archive, else the newest one on disk). */
@Suppress("UNCHECKED_CAST")
suspend fun AncientBooksLoader(context: Context): List<BookEntry> = coroutineScope {
    (AncientBooksLoader(context, null) as suspend (CoroutineScope) -> List<BookEntry>).invoke(this)
}

/** A loaded collection as ApocryphaCatalog names its parts: id (code), name, books and local book names. */
fun BookIndex(id: String, name: String, items: List<Pair<String, List<List<String>>>>, aliases: List<Pair<String, String>>): BookIndex =
    BookIndex(id, name, items, aliases.toMap())

/** A settings source (local override or remote) of the session sampling: its fraction, its on/off flag, and its refresh. */
interface FractionSource {
    fun value(): Double?
    fun enabled(): Boolean?
    suspend fun resolve()
}

/** A small progress ring on the whole canvas: a faint track and, from 12 o'clock, the arc of fraction (CircularProgressDrawer). */
fun DrawScope.drawProgressRing(color: Color, fraction: Float) =
    CircularProgressDrawer(fraction, color.copy(alpha = 0.25f), 2.dp.toPx(), color).invoke(this)

/** A tool's label, as the tool tiles show it: the label in the user's language. */
object EmojiHelper {
    fun label(key: String): String = StringResources.localize(key)
}

/** A sermon's one-line summary under its title (the session's subtitle, as the notification shows it). */
val Session.blurb: String get() = subtitle

/** The weekly sermon's day names, ISO order (1 = Monday .. 7 = Sunday), as the sermon card shows the reveal day. */
object SermonConfig {
    val dayNames = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
}

/** Text on a gold button: the dark ink the theme puts on gold. */
val onGold: Color get() = InkDark

/** A tool's key among validToolKeys: the route it opens. */
val AppInfo.toolKey: String get() = route

/** The text a tool's label is made from: its title. */
val AppInfo.labelKey: String get() = title

/** The usual tools row as the faith screen calls it, with the route key of the tapped tool. */
@Composable
@JvmName("FaithYourToolsByRoute")
fun FaithYourTools(appState: AppState, onTool: (String) -> Unit) = FaithYourTools(appState) { tool: AppInfo -> onTool(tool.route) }

/** The weekly sermon's settings (SermonNotifier, "sermon_prefs"): its ISO day (1 = Monday .. 7 = Sunday) and whether that morning's reminder is on. */
data class SermonSettings(@JvmField val day: Int, @JvmField val remind: Boolean) {
    /** The hour of the sermon day the reminder fires (SermonNotifier.scheduleAlarm sets 09:00). */
    val startTime: Int get() = 9
}

/** The sermon card's names for the sermon settings. */
typealias SermonReminder = SermonSettings
val SermonSettings.dayOfWeek: Int get() = day
val SermonSettings.morningReminder: Boolean get() = remind

/** Saves the sermon day; the weekly alarm follows (SermonNotifier.saveSettings). */
fun setSermonDay(context: Context, reminder: SermonSettings, day: Int) =
    SermonNotifier.saveSettings(context, reminder.copy(day = day))

/** Turns the sermon day's morning reminder on or off. */
fun setSermonReminder(context: Context, reminder: SermonSettings, enabled: Boolean) =
    SermonNotifier.saveSettings(context, reminder.copy(remind = enabled))

/** A sermon is a session of the sermon catalog; its schedule is SermonConfig. */
typealias Sermon = Session
typealias SermonSchedule = SermonConfig
val Session.summary: String get() = subtitle

/** The id the sermon's notification is taken down by (SermonNotifier.cancelPosted). */
val Session.tag: String get() = id

/** How long the session's script takes to read aloud, at 135 words a minute (at least 1 min). */
fun Session.durationLabel(): String =
    "${maxOf(1, Math.round(script.split(Regex("\\s+")).count { it.isNotEmpty() } / 135.0).toInt())} min"

/** Whole days from one ISO date (yyyy-MM-dd) to another; negative when to is before from. */
fun daysBetween(from: String, to: String): Int =
    java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from), java.time.LocalDate.parse(to)).toInt()

/** What the quiz shows after an answer: the passage the answer is found in. */
val Question.explanation: String get() = reference

// The faith screen's tool colours.
fun bronzeLightColor(): Color = AppColors.bronzeLight
fun skyBlueColor(): Color = SkyBlue
fun calmAccentColor(): Color = GreenSoft
fun heartAccentColor(): Color = PinkSoft

val UserProfile.faithPoints: Int get() = points

/** The daily Bible quiz is offered in the faith mode. */
val JourneyMode.bibleQuizEnabled: Boolean get() = isFaith

/** Faith Chat is offered while the AI features are on. */
val AppState.faithChatEnabled: Boolean get() = aiFeaturesOn

/** A reading plan's length in days. */
val ReadingPlan.dayCount: Int get() = days

/** The memory verses the Verse Memory tool teaches. */
object VerseDay {
    val verses: List<VerseEntry> get() = DateUtil.memoryVerses
}

/** The mark a tradition's practice item carries. */
val Denomination.badge: String?
    get() = when (this) {
        Denomination.CATHOLIC -> "✝️"
        Denomination.ORTHODOX -> "☦️"
        Denomination.PENTECOSTAL -> "🔥"
        else -> null
    }

/** A tool tile as the faith screen writes it: a lock reason for a locked tool, and its action. */
@JvmName("toolItemLocked")
fun ToolItem(icon: ImageVector, color: Color, title: String, subtitle: String, badge: String? = null, lockReason: String? = null, action: (() -> Unit)?): ToolItem =
    ToolItem(icon, color.value.toLong(), title, subtitle, badge, lockReason, action)

/** A tool section showing up to maxVisible tools before "show more". */
@Composable
fun ToolSection(title: String, items: List<ToolItem>, maxVisible: Int) =
    ToolSection(title, items, initialVisibleCount = maxVisible)

/** The programs card opening a program by id (the list when none is running). */
@Composable
fun ProgramsEntryCard(state: AppState, onOpen: (String) -> Unit) =
    ProgramsEntryCard(state, { id: String? -> onOpen(if (id != null) "program/$id" else "programs") })

/** A prayer streak to share as an image: the days in a row. */
fun streakShareContent(days: Int): ShareContent =
    ShareContent("🔥 $days days in a row with God", "My prayer streak")

/** Whether the app is in its faith mode for this user (the faith screen's photo). */
fun isFaithMode(state: AppState): Boolean = state.user.contentMode.isFaith
