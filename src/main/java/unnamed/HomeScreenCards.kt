@file:JvmName("HomeScreenCards")
@file:JvmMultifileClass

// Home's Bible walk card (the chapters the user's steps have unlocked and not yet read), the app's mark and the
// pulse wave spark.
package unnamed

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.R

/**
 * The Bible walk card's body, in the words of the walk's notification: the count of chapters ready to read, or the
 * one chapter [startIndex] (the chapter after those read) by name, and that the user walked into it.
 */
@Composable
fun BibleWalkReadyCardContent(startIndex: Int, progress: BibleWalkProgress, scope: ColumnScope): Any {
    val title = if (progress.unread() > 1) {
        "${progress.unread()} chapters are ready to read"
    } else "${BibleWalkBooks.formatReference(startIndex)} is ready to read"
    Text(title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    Text("You walked into ${BibleWalkBooks.formatReference(startIndex)}. Tap to read it now.", color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
    return Unit
}

/**
 * Home's Bible walk card, in faith mode while the walk has chapters unlocked and not read: a tap opens the first of
 * them in the Bible reader, as the walk's notification does.
 */
@Composable
fun BibleWalkReadyCard(appState: AppState, onNavigate: (String) -> Any?) {
    if (!appState.user.faithMode.isEnabled()) return
    val progress = BibleBooks.computeProgress(
        appState.bibleWalkStart.orEmpty(), appState.bibleWalkBankedTo.orEmpty(), appState.bibleWalkBank, appState.bibleWalkRead,
        appState.stepHistory, appState.todaySteps, StreakRewards.todayKey(),
    )
    if (progress.unread() <= 0) return
    val startIndex = progress.read + 1
    val (book, chapter) = BibleWalkBooks.findBook(startIndex)
    GlassCard(Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth().clickable { onNavigate("bible?book=${Uri.encode(book.name)}&ch=$chapter") }) {
        BibleWalkReadyCardContent(startIndex, progress, this)
    }
}

/** The app's mark: its launcher icon. */
@Composable
fun AppMark(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.ic_launcher), null, modifier.size(40.dp))
}

/** A small pulse wave, a heartbeat's line drawn in the harmony accent. */
@Composable
fun PulseWaveSpark(modifier: Modifier = Modifier) {
    val color = harmonyAccent
    Canvas(modifier.size(48.dp, 20.dp)) {
        val w = size.width
        val h = size.height
        val line = Path().apply {
            moveTo(0f, h / 2)
            lineTo(w * 0.35f, h / 2)
            lineTo(w * 0.45f, h * 0.1f)
            lineTo(w * 0.55f, h * 0.9f)
            lineTo(w * 0.65f, h / 2)
            lineTo(w, h / 2)
        }
        drawPath(line, color, style = Stroke(width = 2.dp.toPx()))
        drawCircle(color, 2.dp.toPx(), Offset(w, h / 2))
    }
}
