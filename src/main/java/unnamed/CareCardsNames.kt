// Names the care cards (new parents, together, women's needs and care, body energy, mind, year review, scene art) call things by, each pointing at what holds it.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** readable(color) called on the colour. */
@Composable
fun Color.readable(): Color = readable(this)

@Composable
@JvmName("getBgSurfaceColor")
fun getBgSurface(): Color = AppColors.bgSurface

@Composable
@JvmName("getPurpleTextColor")
fun getPurpleText(): Color = AppColors.purpleText

/** A card washed in the tint colour (GlassCard's accent), as callers name it with highlighted (accentColor's overload takes the other order). */
@Composable
fun GlassCard(modifier: Modifier = Modifier, highlighted: Boolean = false, tint: Color?, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, accent = tint, highlighted = highlighted, content = content)

/** One parent's stretch of the night plan (who, from, to, job). */
typealias NightShiftItem = ShiftInfo

/** Opens the dialer with the number filled in; no call is placed. */
fun callNumber(context: Context, number: String) {
    runCatching {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

// The wearable reading's resting heart rate and baselines (AppState.health).
val BillingAccount.restingHeartRate: Int? get() = restingHr
val BillingAccount.usualRestingHeartRate: Int? get() = restingHrBaseline
val BillingAccount.usualHrv: Int? get() = hrvBaseline

/** RecoveryInsights.buildRecoveryAdvice's (level, reasons). */
@Suppress("UNCHECKED_CAST")
fun buildRecoveryAdvice(account: BillingAccount?): Pair<RecoveryLevel, List<String>> =
    RecoveryInsights.buildRecoveryAdvice(account) as Pair<RecoveryLevel, List<String>>

val Pair<RecoveryLevel, List<String>>.level: RecoveryLevel get() = first

/** A comfort message (ComfortCard): its text, and a KJV verse with the note shown in its place. */
data class Message(val text: String, val verse: MessageVerse?)

data class MessageVerse(val text: String, val reference: String, val note: String)

/** The devotional reading a DailyCoachPlan points to (PhaseDevotionalRow). */
data class Devotional(val title: String, val subtitle: String)

// Card colours named by their use (from the theme's own: light emerald, and the gold text).
val greenLight: Color get() = EmeraldLight
val warmText: Color @Composable get() = AppColors.goldText

/** The day key moved by days (DateFormatUtil.shiftDate). */
fun String.shiftDate(days: Int): String = DateFormatUtil.shiftDate(days, this)

/** ConfidenceRange as Kotlin callers build it, by name. */
fun ConfidenceRange(earliest: String, latest: String, confidence: Int, why: String): ConfidenceRange =
    ConfidenceRange(confidence, earliest, latest, why)

/** Loss guidance: body, warning signs and support contacts (LossSupportState's lists). */
typealias PregnancyLossGuidance = LossSupportState

/** UserProfile.regularity, as the prediction card names it. */
val UserProfile.cycleType: CycleType get() = regularity

/** The good-mood bar colour of the mood chart (the theme's soft green). */
val PositiveColor: Color get() = GreenSoft

// The profile's content mode and distance unit, and a highlight's note, as the year review names them.
val UserProfile.preferences: JourneyMode get() = contentMode
val UserProfile.unit: DistanceUnit get() = distanceUnit
val Highlight.noteText: String get() = note
val Highlight.isNote: Boolean get() = noteOnly

/** The year of a yyyy-MM-dd day key, or null when it is not one. */
fun yearOfDayKey(dayKey: String): Int? = runCatching { java.time.LocalDate.parse(dayKey).year }.getOrNull()

/** A day key as "Tuesday, Mar 4" (the walk hub's day heading). */
fun formatWeekdayDate(dayKey: String): String =
    java.text.SimpleDateFormat("EEEE, MMM d", java.util.Locale.US).format(java.util.Date(parseDateMillis(dayKey)))

/** The transition stage's explanation (CycleAssessment.assess's body). */
val ReadRecord.description: String get() = body

/** A distance with one decimal and its unit (the leagues screen's precision). */
fun formatDistance(unit: DistanceUnit, km: Double): String = DistanceFormat.formatWithUnit(unit, km, 1)

/**
 * A scene's colours (SceneArt): the sky gradient, the ground layers front to back, the sun or moon
 * colour (accent) and the colour of its glints (glow). Most scenes give only the accent, first.
 */
class ScenePalette(val sky: List<Color>, val layers: List<Color>, val accent: Color, val glow: Color) {
    constructor(accent: Color, sky: List<Color>, layers: List<Color>) : this(sky, layers, accent, accent)
}

/** One seeded scene particle (SceneArt.createParticles): x, y and size seeds, each in 0..1. */
typealias SceneParticle = Triple<Float, Float, Float>

val SceneParticle.xSeed: Float get() = first
val SceneParticle.ySeed: Float get() = second
val SceneParticle.sizeSeed: Float get() = third

/** Whether the plan lets the profile use the feature now (PlanAccess), as the mind screens ask it. */
object AiGate {
    fun hasAccess(profile: UserProfile, feature: AiQuota): Boolean = PlanAccess.isAccessibleNow(profile, feature)
}
