package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/* The walk screens' names for classes and members that stand under other names. */

typealias AiFeature = AiQuota
typealias PlaceKind = LocationKind
typealias PaceBand = PaceZone
typealias DistanceFormatter = DistanceFormat

// WalkRecord under the names the walk screens use.
fun WalkRecord.activeMinutes(): Int = effortMinutes
fun WalkRecord.movingSec(): Int = netActiveSec
fun WalkRecord.moderateSec(): Int = sumOtherBandSec()
fun WalkRecord.powerSec(): Int = sumPowerBandSec()
val WalkRecord.autoRecorded: Boolean get() = auto
val WalkRecord.prayerCount: Int get() = prayers
val WalkRecord.mode: String get() = planId
val WalkRecord.onTargetPct: Int? get() = adherence
val WalkRecord.coachNote: String? get() = aiCheck

val PeriodStats.totalSteps: Long get() = steps
val PeriodStats.activeMinutes: Int get() = activeMin
val NamedValue2.label: String get() = name
val DistanceUnit.shortLabel: String get() = suffix

/** [km] in [unit] with [decimals] places, e.g. 2.5 km in miles with 2 gives "1.55". */
fun DistanceFormat.formatNumber(unit: DistanceUnit, km: Double, decimals: Int): String =
    String.format(Locale.US, "%.${decimals}f", if (unit == DistanceUnit.MILES) km / 1.609344 else km)

/** [formatNumber] followed by the unit, e.g. "1.55 mi". */
fun DistanceFormat.formatWithUnit(unit: DistanceUnit, km: Double, decimals: Int): String =
    formatNumber(unit, km, decimals) + " " + unit.suffix

/** [km] in [unit] as a number only; its callers show the unit beside it. */
fun formatDistance(unit: DistanceUnit, km: Double, decimals: Int): String =
    DistanceFormat.formatNumber(unit, km, decimals)

/** The stats screen's lookback; chips show [label]. */
enum class Period(@JvmField val days: Int, @JvmField val label: String) {
    WEEK(7, "Week"),
    MONTH(30, "Month"),
    YEAR(365, "Year"),
}

/** The [days] date keys (yyyy-MM-dd) that end with [today], oldest first. */
fun dateKeysForPeriod(days: Int, today: String): List<String> =
    (days - 1 downTo 0).map { JournalUtils.shiftDate(-it, today) }

/** Personal bests among the recorded walks; null where no walk qualifies. */
data class WalkBests(val longest: WalkRecord?, val fastest: WalkRecord?, val mostSteps: WalkRecord?)

/** How a walk check reads: good news, a neutral note, or something to change. */
enum class CheckLevel { GOOD, INFO, WARN }

/** One line of the walk check. */
data class CheckItem(val level: CheckLevel, val emoji: String, val title: String, val body: String)

/** Marks a chip the plan does not open: dimmed, with no click handler. */
fun Modifier.lockedChip(): Modifier = alpha(0.55f)

object ModifierHelper {
    fun disabledModifier(modifier: Modifier): Modifier = modifier.lockedChip()
}

/** A small pill with [text] on a tint of [color]; tappable when [onClick] is given. */
@Composable
fun Chip(text: String, color: Color, onClick: (() -> Unit)? = null) {
    Text(
        text, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
        modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(color.copy(alpha = 0.14f))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    )
}

/** A walk figure: [value] with its [unit] over a small [label]. */
@Composable
fun WalkTile(label: String, value: String, unit: String, modifier: Modifier = Modifier) {
    Column(
        modifier.clip(RoundedCornerShape(14.dp)).background(AppColors.bgSurface)
            .padding(horizontal = 10.dp, vertical = 12.dp)
    ) {
        Row {
            Text(value, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
            if (unit.isNotEmpty()) Text(" $unit", color = AppColors.textMuted, fontSize = 12.sp)
        }
        Text(label, color = AppColors.textMuted, fontSize = 11.sp)
    }
}

/** The walk's time in each pace band (index = PaceZone ordinal), then standing, as one bar. */
@Composable
fun BandBar(bandSec: List<Int>, stillSec: Int) {
    Row(Modifier.fillMaxWidth().height(14.dp).clip(RoundedCornerShape(7.dp))) {
        bandSec.forEachIndexed { i, s ->
            if (s > 0) Box(Modifier.weight(s.toFloat()).height(14.dp).background(paceColor(i)))
        }
        if (stillSec > 0) Box(Modifier.weight(stillSec.toFloat()).height(14.dp).background(standingColor()))
    }
}

val LocationKind.singular: String get() = label

// The profile's content mode (faith or fitness) under the names the walk screens use.
val UserProfile.walkPlan: JourneyMode get() = contentMode
val UserProfile.faithMode: JourneyMode get() = contentMode
