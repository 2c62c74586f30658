/*
 * Lays out one program day as a scrolling column: a back link with the translated program name, a
 * glowing card with the week, day label and detail text, and a full-width Done button. The screen
 * keeps no state; leaving and marking the day done are left to the callbacks it is given.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One day of a program on its own page: the program's name, the week, the day's label and its text,
 * and its Done button, which marks day [dayIndex] done through [onComplete].
 */
@Composable
fun ProgramDayScreen(
    programName: String,
    dayLabel: String,
    week: String,
    dayIndex: Int,
    detail: String,
    onBack: () -> Unit,
    onComplete: (Int) -> Unit,
) {
    // Scroll is applied before padding, so the padding scrolls with the content instead of staying
    // fixed around it.
    Column(
        Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 100.dp),
    ) {
        // The back link shows the program name through formatTitle, which translates it via
        // StringResources; tapping it calls onBack.
        Text("‹ ${formatTitle(programName)}", modifier = Modifier.clickable(onClick = onBack), color = textMuted, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(10.dp))
        GlassCard(Modifier.fillMaxWidth(), borderColor = HeaderTint, glow = true) {
            Text(week, color = goldText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Text(dayLabel, color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
            Spacer(Modifier.height(6.dp))
            Text(detail, color = textSecondary, fontSize = 14.sp, lineHeight = 20.sp)
        }
        Spacer(Modifier.height(12.dp))
        // The button passes dayIndex back, so one callback can mark whichever day this page shows.
        Button(
            onClick = { onComplete(dayIndex) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = programAccent(), contentColor = OnAccent),
        ) { Text("Done", color = OnAccent, fontWeight = FontWeight.Bold) }
    }
}
