/*
 * Lays out a program card in a column: a preview image beside two title lines, then the
 * description, then a progress bar and count once at least one day is done. isPersonal swaps both
 * title and description for the faith texts.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.ProgramCardContent(
    program: ProgramPlan,
    isPersonal: Boolean,
    completedDays: Int,
    uiState: AppState,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(52.dp).clipRounded(14), contentAlignment = Alignment.TopStart) {
            // Show one move of the plan as the card image, falling back to SQUAT.
            val previewAction = WorkoutCatalog.buildSessions(program, 1, PlanIntensity.NORMAL).getOrNull(2)?.exerciseKey ?: "SQUAT"
            // The preview is the third session's exercise from a one-day NORMAL build, used when
            // that list has at least three entries and the key is non-null; the image URL also
            // depends on the user's imageVariant.
            RemoteImage(WorkoutCatalog.imageUrl(previewAction, uiState.user.imageVariant), Modifier.fillMaxSize())
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the width left after the image and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "${program.emoji} ${localize(if (isPersonal) program.faithTitle else program.title)}",
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "${program.totalDays} days · ${program.subtitle}",
                color = AppColors.goldText,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = if (isPersonal) program.faithDescription else program.description,
        color = AppColors.textMuted,
        fontSize = 13.sp,
        lineHeight = 18.sp,
    )
    // With zero completed days the whole progress section is left out.
    if (completedDays > 0) {
        Spacer(modifier = Modifier.height(10.dp))
        // Fraction done, e.g. 7 of 28 days gives 0.25.
        ProgressBar(
            completedDays.toFloat() / program.totalDays.toFloat(),
            ProgramProgressBar.style,
            Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Reaching or passing totalDays shows the finished text instead of a count, e.g. 21 of 21.
        Text(
            text = if (completedDays >= program.totalDays) "Finished! 🎉"
                else "$completedDays of ${program.totalDays} days done",
            color = AppColors.textMuted,
            fontSize = 12.sp,
        )
    }
}
