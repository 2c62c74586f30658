// Names the About-you page (AboutYouScreenKt.kt) and the Vitality screen (VitalityScreenKt.kt) use for what stands elsewhere, and the few pieces they need.
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.PrefKeys
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.util.Calendar
import kotlinx.coroutines.launch

/** The Vitality plan: the plan a woman after menopause follows (as ProgramRecordSaver tags it "VITALITY"). */
fun onVitalityPlan(appState: AppState): Boolean = WellnessContent.isPostmenopause(appState)

// The Vitality plan's day focus: its index for a Calendar.DAY_OF_WEEK, its name and its line.
fun vitalityFocusIndex(dayOfWeek: Int): Int = WellnessContent.toWeekdayIndex(dayOfWeek)
fun vitalityFocusTitle(index: Int): String = UiHelpers2.getWorkoutDayName(index)
fun vitalityFocusDescription(index: Int): String = UiHelpers2.getWorkoutDayDescription(index)

/**
 * The Vitality plan's day focus, in the order of its day index (1 Strength … 6 Restore, as
 * WellnessContent.toWeekdayIndex gives it and UiHelpers2 names it).
 */
enum class DayFocus { STRENGTH, HEART, BALANCE, INTERVALS, OUTDOORS, RESTORE }

/** The day focus's name, as the Vitality header reads it ("Strength" day). */
fun ratingLabel(dayFocus: DayFocus): String = vitalityFocusTitle(dayFocus.ordinal + 1)

/** The line under the Vitality header: what the day focus is for. */
fun dayFocusAccent(dayFocus: DayFocus): String = vitalityFocusDescription(dayFocus.ordinal + 1)

// Accent colours by their use: body energy as the walk screen's Body energy tool draws it, the
// others from the theme's soft hues.
val ChartAccent: Color get() = SkyBlue
val EnergyAccent: Color get() = HighlightColor
val CycleAccent: Color get() = PinkSoft
val sage: Color get() = GreenSoft

/** The men's weekly energy rhythm of a Calendar.DAY_OF_WEEK (EnergyPhase: title, description). */
object WeeklyRhythm {
    fun forDay(dayOfWeek: Int): EnergyPhase = EnergyPhase.Companion.fromDayOfWeek(dayOfWeek)
}

/** The phase's guide for [dayOfYear] (DateUtil.phaseGuide). */
fun phaseGuide(phase: CyclePhase, dayOfYear: Int): PhaseGuide = DateUtil.phaseGuide(phase, dayOfYear)

/** The day the phase guides rotate on: today's day of the year. */
fun phaseLibrary(): Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

/** How the phase may feel (the guide's intro). */
val PhaseGuide.summary: String get() = intro

// The logs the About-you briefing is rebuilt on.
val AppState.symptomLogs: List<SymptomDay> get() = symptomHistory
val AppState.prayerLogs: List<DailyLog> get() = prayerRequests

/** The wearable's reading, which holds the nights the weekly report reads. */
val AppState.sleepLogs: BillingAccount? get() = health

/** The tags picked in a check-in, which the About-you page reads back as notes. */
val CheckIn2.notes: Set<String> get() = tags

/**
 * Today's score (DateUtil.buildDayPlan: spiritual, physical and rhythm 0–100, blended 40/35/25,
 * its label and a tip for the weakest area). It measures today, not health or fitness.
 */
fun dailyScoreBreakdown(appState: AppState): DailyScoreBreakdown =
    DateUtil.buildDayPlan(appState).let { DailyScoreBreakdown(it.spiritual, it.physical, it.rhythm, it.overall, it.label, it.tip) }

val DailyScoreBreakdown.headline: String get() = label
val DailyScoreBreakdown.detail: String get() = focus
val DailyScoreBreakdown.score: Int get() = overall

/**
 * The week in short, from the weekly report: insights (the week's advice, which asks for a
 * change, then what helps, which is already working) and one line per report card.
 */
@Suppress("UNCHECKED_CAST")
fun weeklyBriefing(context: Context, appState: AppState): Pair<List<Insight>, List<String>> {
    val report = WeeklyReportBuilder.buildReport(appState, SleepSoundsStore.getNights(context))
    val advice = Insight(false, "This week", report.defaultLine, "", report.defaultLine)
    val helps = report.whatHelps.map { Insight(true, "What helps", it, "", it) }
    val bullets = report.reportCards.mapNotNull { card -> card.lines.firstOrNull()?.let { "${card.cardId} $it" } }
    return Pair(listOf(advice) + helps, bullets)
}

/** An insight outside the usual range asks for a change; its note says what to do. */
val Insight.hasAction: Boolean get() = !inRange
val Insight.action: String get() = note

/** The About-you card's summary: the week's first line, and what to try (the week's advice). */
fun aboutYouSummary(context: Context, appState: AppState): Pair<String, String?> {
    val (insights, bullets) = weeklyBriefing(context, appState)
    val tryThis = insights.firstOrNull { it.hasAction }?.action
    val first = bullets.firstOrNull() ?: return Pair(tryThis ?: "", null)
    return Pair(first, tryThis)
}

// The figure the Vitality scenes draw is picked by the user's gender and life stage.
val UserProfile.avatarStyle: Gender get() = gender
val UserProfile.avatarTone: ActivityType? get() = mode

/** A screen photo shown without the bottom fade (and so not pulled up under the content). */
@Composable
fun ScreenPhoto(resId: Int, modifier: Modifier, size: Dp, fadeBottom: Boolean) =
    ScreenPhoto(resId, modifier, size, rounded = false, selected = fadeBottom)

/** Darkens a picture towards its bottom, where the heading text sits, up to [alpha] black. */
@Composable
fun SceneScrim(alpha: Float) {
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = alpha)))))
}

/** A walk logged by hand: [minutes] at 100 steps a minute (the rate the dialog shows), credited to today. */
fun AppViewModel.addManualSteps(minutes: Int) {
    viewModelScope.launch { creditHandLoggedSteps(minutes * 100) }
}

/**
 * WellnessContent's midlife lists as the Vitality screen reads them, typed. The screen's names for
 * two of them differ from WellnessContent's: its Scripture reflections are WellnessContent.devotions
 * (the faith ReflectionPrompts) and its "Nourish today" tips are WellnessContent.nutritionTips.
 */
@Suppress("UNCHECKED_CAST")
object VitalityContent {
    val menopauseSymptoms: List<String> get() = WellnessContent.menopauseSymptoms as List<String>
    val healthTopics: List<HealthPillar> get() = WellnessContent.healthTopics as List<HealthPillar>

    /** The season's Scripture reflections (faith mode). */
    fun getEnergySymptoms(): List<ReflectionPrompt> = WellnessContent.devotions as List<ReflectionPrompt>

    /** The daily nourishment tips. */
    val devotions: List<String> get() = WellnessContent.nutritionTips as List<String>

    /** The day focus of a Calendar.DAY_OF_WEEK. */
    fun toWeekdayIndex(dayOfWeek: Int): DayFocus = DayFocus.entries[WellnessContent.toWeekdayIndex(dayOfWeek) - 1]

    fun getSymptomAdvice(select: String, hasSanctuary: Boolean): String? = WellnessContent.getSymptomAdvice(select, hasSanctuary)
}

/** The plain-words midlife reflections (faith off), typed. */
@Suppress("UNCHECKED_CAST")
object VitalityPrompts {
    fun getMidlifePrompts(): List<ReflectionPrompt> = MotivationLibrary.getMidlifePrompts() as List<ReflectionPrompt>
}

/**
 * Whether the Vitality screen speaks in faith words: Scripture reflections, "Sanctuary" for the
 * audio and the sleep tip's section (getSymptomAdvice's hasSanctuary).
 */
object VitalityFaith {
    fun isMaleProfile(appState: AppState): Boolean = appState.user.contentMode.isFaith
}

/** The listening sessions, looked up by id (SessionCatalog6.findSession); null when none has it. */
object BreathingLibrary {
    fun findSession(id: String): Session? = SessionCatalog6.findSession(id)
}

/** The session a goal id opens in the given content mode (SessionCatalog.resolveSessionId). */
fun breathingSessionId(goalId: String, mode: JourneyMode): String = SessionCatalog.resolveSessionId(goalId, mode)

/** The session's reading time, as a label ("4 min"). */
val Session.durationLabel: String get() = durationLabel()

/** Today's wearable reading, which the body card shows (BodyTodayCard draws nothing without it). */
val AppState.bodyToday: BillingAccount? get() = health

/** The new-parents link card with its side padding given (0 inside an already padded column). */
@Composable
fun NewParentsEntryCard(title: String, subtitle: String, padding: Dp, onClick: () -> Unit) {
    GlassCard(Modifier.padding(horizontal = padding).fillMaxWidth().clickable(onClick = onClick)) {
        Text(title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = AppColors.textMuted, fontSize = 12.sp)
    }
}

/** Saves today's energy check-in (1–5) from the Vitality screen (saveCheckInJob). */
fun AppViewModel.saveCheckIn(energy: Int) {
    viewModelScope.launch { saveCheckInJob(this@saveCheckIn, energy) }
}

/** Runs the edit and shows the points it gives with the label and icon (applyProgressReward). */
suspend fun AppViewModel.saveAndNotify(label: String, icon: String, update: (MutablePreferences) -> Any?) =
    applyProgressReward(label, icon, update)

/**
 * Today's energy check-in as one preferences edit (kind 1, the only one built): it stores the day
 * and the energy the app state reads back, and the day's first check-in earns 5 points, which it
 * returns.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CheckInWrite(date: String, energy: Int, kind: Int): (MutablePreferences) -> Any? = { prefs ->
    val first = prefs[PrefKeys.CHECKIN_DATE] != date
    prefs[PrefKeys.CHECKIN_DATE] = date
    prefs[PrefKeys.CHECKIN_ENERGY] = energy
    if (first) {
        StreakRewards.addRewardPoints(prefs, 5)
        5
    } else 0
}

/**
 * The Vitality screen's comfort card, as the Cycle tab's ComfortGuide picks it but for a life
 * without cycle tracking (CycleMessages.forCycleless: short sleep, low mood, then later life).
 */
object ComfortTips {
    fun forProfile(u: AppState, health: BillingAccount?): CoachKind = CycleMessages.forCycleless(u, health)

    fun pickForDay(kind: CoachKind, dayOrdinal: Int): Message = ComfortGuide.tipsFor(kind, dayOrdinal)
}

/** The wearable reading the comfort card weighs sleep by (as the Cycle tab's cycleDayOf gives it). */
fun lifeStage(u: AppState): BillingAccount? = u.health

/**
 * The walk tab's comfort card: the kind of message for today's readiness (the Sabbath first, then
 * short sleep, then the readiness level; CycleMessages.forReadiness).
 */
object ComfortAdvice {
    fun forToday(readiness: EnergyLevel?, restDay: Boolean, health: BillingAccount?): CoachKind =
        CycleMessages.forReadiness(readiness, restDay, health)
}

/** The wearable reading the walk tab's comfort card weighs sleep by. */
fun comfortLevel(u: AppState): BillingAccount? = u.health

/** The comfort card shows its verse in faith mode. */
fun comfortContext(u: AppState): Boolean = isFaithMode(u)

/** The latest weather reading (WeatherRepository.current), null before the first one. */
@Composable
fun currentWeather(): WeatherNow? = WeatherRepository.current.collectAsState().value
