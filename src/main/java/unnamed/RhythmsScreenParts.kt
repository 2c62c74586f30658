@file:JvmName("RhythmsScreenKt")
@file:JvmMultifileClass

// The rhythms screen's screen-time card body.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The screen-time card's body: [avgMinutes] a day over the last 4 weeks, with the late-night nights. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun screenTimeSection(avgMinutes: Int, home: HomeState, scope: ColumnScope): Any {
    CareTitle("📱 Screen time")
    // The fractional part is dropped before splitting. For example, 135.7
    // minutes becomes 135 and reads "2h 15m".
    val hours = avgMinutes.toInt() / 60
    val minutes = avgMinutes.toInt() % 60
    // The late-night clause is added only when at least one late-night night
    // was seen.
    val lateNight = if (home.lateNightNights > 0) ", with late-night use on ${home.lateNightNights} nights" else ""
    Text(
        text = "About ${hours}h ${minutes}m a day on your phone over the last 4 weeks$lateNight.",
        modifier = Modifier.padding(top = 4.dp),
        color = AppColors.textPrimary,
        fontSize = 14.sp,
    )
    return Unit
}
