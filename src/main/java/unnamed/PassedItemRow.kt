/*
 * Draws one log entry as a single row: a bullet, the entry's display name followed by "passed it
 * on", and the time it was passed. The time is shown as month, day and 12-hour clock time. That
 * formatted string is cached per timestamp, so recomposing the row doesn't format it again.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One-line row for a log entry: "<name> passed it on" and when it happened.
 */
@Composable
internal fun PassedItemRow(item: BatonLogEntryDoc) {
    // Keyed on passedAt, which is read as epoch milliseconds, so the string is rebuilt only when
    // the timestamp changes. Locale.US keeps month names and AM/PM in English whatever the device
    // locale.
    val passedText = remember(item.passedAt) {
        java.text.SimpleDateFormat("MMM d, h:mm a", java.util.Locale.US).format(java.util.Date(item.passedAt))
    }

    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        androidx.compose.material3.Text(
            text = "\u2022",
            fontSize = 12.sp,
            color = textSubtle,
        )
        Spacer(Modifier.width(8.dp))
        // The weight gives the name all leftover width, which pushes the time text to the row's
        // right edge.
        androidx.compose.material3.Text(
            text = "${item.displayName} passed it on",
            modifier = Modifier.weight(1f),
            fontSize = 12.sp,
            color = textSecondary,
        )
        androidx.compose.material3.Text(
            text = passedText,
            fontSize = 10.sp,
            color = textSubtle,
        )
    }
}
