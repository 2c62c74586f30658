/*
 * Lays out the daily Bible quiz card as one row: an emoji, a title with a status line beneath it,
 * and a trailing label. Whether todayAnswer is non-null decides both the status line and the
 * trailing label, and the streak adds to the status line only on an answered day. The function
 * returns Unit typed as Any, and its ColumnScope argument goes unused.
 */
@file:JvmName("BibleQuizComposables")

// The daily Bible quiz card's body.
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlin.random.Random
import androidx.compose.foundation.layout.ColumnScope

/** The quiz card's row: today's score of 3 with the streak ([streak] days), or what a quiz gives, and Play. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun bibleQuizCardBody(todayAnswer: Int?, streak: Int, scope: ColumnScope): Any {
    // Vertical centring keeps the single-line emoji and label level with the two-line text column.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("🧠", fontSize = 26.sp)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the width left after the emoji, the spacer and the
        // trailing label, so a long status line cannot push the label off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text("Daily Bible quiz", color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // With todayAnswer 2 and streak 1, streakTxt is empty and the line reads "Today: 2 of
            // 3 · new one tomorrow". With no answer, the line shows the points that
            // BibleQuiz.weight(3) gives for three questions.
            Text(
                text = if (todayAnswer != null) {
                    // The streak text appears only for more than one day.
                    val streakTxt = if (streak > 1) PluralFormatter.format(streak, " · 🔥 ", " days") else ""
                    "Today: $todayAnswer of 3$streakTxt · new one tomorrow"
                } else PluralFormatter.format(BibleQuiz.weight(3), "3 questions · 30 seconds · up to +", " points"),
                color = getTextMuted(), fontSize = 12.sp,
            )
        }
        // An answered day shows a check mark in the green text colour. Otherwise the label invites
        // play in goldDark.
        Text(if (todayAnswer != null) "✓" else "Play →", color = if (todayAnswer != null) getGreenTextGroup() else goldDark(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
    // The caller receives Unit typed as Any.
    return Unit
}
