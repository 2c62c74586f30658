/*
 * Shows a scrolling list of memory verses under a header that counts how many are mastered, and
 * lets the user practice any verse in a dialog. A verse's button stores it in local remembered
 * state, and while that state is non-null the practice dialog is shown. Confirming marks the verse
 * through the view model only if its text is not yet memorized, and both callbacks clear the state
 * to close the dialog. Mastery is matched by verse text, so the header count and each row's check
 * mark both read appState.memorizedVerses.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.data.AppViewModel

@Composable
fun VerseMemoryScreen(model: AppViewModel, appState: AppState) {
    // Holds the verse whose dialog is open; null means no dialog is shown.
    var practice by remember { mutableStateOf<VerseEntry?>(null) }
    // Counts every entry in the memorized set, so the header and the progress bar use the same
    // number.
    val mastered = appState.memorizedVerses.size
    // On confirm, toggleMemorized is called only for a text not already in the set, so confirming
    // an already mastered verse leaves it as it was.
    practice?.let { v ->
        PracticeDialog(v, { if (v.text !in appState.memorizedVerses) model.toggleMemorized(v.text); practice = null },
            { practice = null })
    }
    // The 100dp bottom padding leaves space after the last card.
    LazyColumn(Modifier.fillMaxSize().background(BgDark), contentPadding = PaddingValues(bottom = 100.dp)) {
        item {
            Box(Modifier.fillMaxWidth().background(headerBrush(Brush.verticalGradient(listOf(Deep(Color(0xFF3B1E08)), BgDark)))).padding(20.dp, 48.dp, 20.dp, 20.dp)) {
                Column {
                    Text("\uD83E\uDDE0 Verse Memory", color = GoldText, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(6.dp))
                    Text("Hide His Word in your heart", color = TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                    Text("Psalm 119:11", color = TextMuted, fontSize = 12.sp)
                    Spacer(Modifier.height(14.dp))
                    // With 3 memorized texts and 10 memory verses, this reads "3 of 10 mastered".
                    Text("$mastered of ${WellnessContent.memoryVerses.size} mastered", fontSize = 13.sp, color = GoldText, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    // The fraction is mastered over the total; 3 of 10 gives 0.3 of the bar.
                    ProgressBar(mastered.toFloat() / WellnessContent.memoryVerses.size, Accent, Modifier.fillMaxWidth())
                }
            }
        }
        // Builds one card per memory verse, and done is recomputed for each row by matching its
        // text against the memorized set.
        items(WellnessContent.memoryVerses) { verse ->
            val done = verse.text in appState.memorizedVerses
            GlassCard(Modifier.fillMaxWidth().padding(16.dp, 6.dp)) {
                Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(verse.verse, fontSize = 12.sp, color = GoldText, fontWeight = FontWeight.Bold)
                        Text("\"${verse.text}\"", style = bodyCard(), modifier = Modifier.padding(top = 4.dp))
                    }
                    // The button opens the dialog even when the verse is done. Confirming then
                    // leaves that text memorized.
                    GlowBtn(if (done) "✓" else "Practice", { practice = verse }, Accent, true,
                        Modifier.background(if (done) Brush.linearGradient(listOf(Accent, Accent)) else GoldBrush)
                            .padding(horizontal = 12.dp, vertical = 8.dp))
                }
            }
        }
    }
}
