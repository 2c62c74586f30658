// The helpers the symptom severity screen (SeverityScreenKt) calls.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.content.Context

/** The severity screen's helpers: rating chips' shapes and colours, spacers, the detail frame, the score store. */
object SeverityScreenHelpers {
    fun clipRounded(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    fun borderWithRadius(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(radius.dp))

    /** A picked chip's colour. */
    fun selectionColor(): Color = AppColors.accent

    @Composable
    fun unselectedFill(): Color = AppColors.surface3

    @Composable
    fun unselectedNumberColor(): Color = AppColors.textSecondary

    @Composable
    fun spacerHeight(height: Float, modifier: Modifier) = Spacer(modifier.height(height.dp))

    /** Adds a spacer [height] dp high, then gives [dp] as the next card's padding. */
    @Composable
    fun spacerHeightDp(height: Int, modifier: Modifier, dp: Float): Dp {
        Spacer(modifier.height(height.dp))
        return dp.dp
    }

    @Composable
    fun DetailScreen(kind: String, title: String, detail: String?, accent: Color, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
        unnamed.DetailScreen(kind, title, detail, accent, onBack, content)

    /** The crisis line card shown when a mood symptom is at its worst. */
    fun getCrisisCallLambda(): @Composable ColumnScope.() -> Unit = crisisCallLambda

    /** Saved scores by day: pain first, then one per symptom name. */
    @Suppress("UNCHECKED_CAST")
    fun loadScores(context: Context): Map<String, List<Int>> = SymptomScoreStore.loadScores(context) as Map<String, List<Int>>

    @Suppress("UNCHECKED_CAST")
    fun getSymptomNames(): List<String> = SymptomScoreStore.symptomNames as List<String>
}

/** A rating chip's tap: row [row] of today's ratings becomes [value]. */
fun SelectRatingAction(row: Int, value: Int, ratings: MutableState<List<Int>>): () -> Unit =
    { ratings.value = ratings.value.toMutableList().also { it[row] = value } }

/** One score's average in the week before a period and in the rest of the cycle, with the days behind each. */
data class WeekComparison(val weekBefore: Double, val restOfCycle: Double, val weekBeforeDays: Int, val restDays: Int)
