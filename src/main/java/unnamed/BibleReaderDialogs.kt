// The Bible reader's listening bar (BibleReaderDialogs to the Java callers).
@file:JvmName("BibleReaderDialogs")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The bar under the page while it is read aloud: what is read, play/pause and stop. */
@Composable
fun ListeningBar(state: ReaderState, onPlayPause: () -> Unit, onStop: () -> Unit) {
    // A full-width surface strip. Its text fills the space, and the two actions keep their own
    // width at the right.
    Row(
        modifier = Modifier.fillMaxWidth().background(bgSurface).padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The book falls back to an empty string when null, and the verse position appears only
        // when verseCount is above 0. For example, John 3 at verse 5 of 36 reads "🎧 John 3 ·
        // 5/36". One line with weight(1f) keeps long titles from crowding the actions.
        Text(
            text = "🎧 ${state.book.orEmpty()} ${state.chapter}" + if (state.verseCount > 0) " · ${state.verse}/${state.verseCount}" else "",
            modifier = Modifier.weight(1f),
            color = textPrimary,
            fontSize = 13.sp,
            maxLines = 1,
        )
        // loading is checked before playing, so an ellipsis shows while loading even when playing
        // is set. The label stays clickable then, and a tap still calls onPlayPause.
        Text(
            text = if (state.loading) "…" else if (state.playing) "Pause" else "Play",
            modifier = Modifier.clickable(onClick = onPlayPause).padding(8.dp),
            color = purpleText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Stop is shown in every state and always calls onStop.
        Text(
            text = "Stop",
            modifier = Modifier.clickable(onClick = onStop).padding(8.dp),
            color = textMuted,
            fontSize = 14.sp,
        )
    }
}
