// Names the pacing card (PacingViews.kt) calls, pointed at what the app has under other names.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The user's own step goal, the one input of the pacing goal (StepGoalCalculator) from the profile. */
val UserProfile.level: Int get() = stepGoal

// The pacing goal's parts as the card reads them (see CappedLimit).
val CappedLimit.safeLevel: Int get() = baseGoal
val CappedLimit.hasSafeLevel: Boolean get() = personalized
val CappedLimit.daysWithoutCrash: Int get() = sampleCount
val CappedLimit.isRestDay: Boolean get() = hardCap
val CappedLimit.tips: List<String> get() = reasons

// A morning's ratings, 1..5 (0 when not rated).
val DayRecord.pain: Int get() = painLevel
val DayRecord.fatigue: Int get() = fatigueLevel

/** Big days (over 1.3 times the safe level) and steadier days, each with how many a crash followed. */
class CrashStats(val bigDays: Int, val bigCrashes: Int, val moderateDays: Int, val moderateCrashes: Int)

/** [modifier] with a [width] border in [color] on corners of [radius] dp (receiver first, as compiled callers pass it). */
fun borderWithRadius(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
    modifier.borderWithRadius(radius, width, color)
