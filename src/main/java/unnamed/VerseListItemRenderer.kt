/*
 * Renders one lazy-list row for the verse at index, showing a bold purple heading and then the
 * verse text. The index must lie within verses, or the lookup throws.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class VerseListItemRenderer(private val verses: List<VerseData>) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val verse = verses[index]
        // Equal bounds name a single verse, as in "Verse 3". Start 3 with end 5 gives "Verses
        // 3–5", joined by an en dash.
        val heading = if (verse.start == verse.end) {
            "Verse ${verse.start}"
        } else {
            "Verses ${verse.start}\u2013${verse.end}"
        }
        Text(
            text = heading,
            color = purpleText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 6.dp)
        )
        Text(
            text = verse.text,
            color = textPrimary,
            fontSize = 14.sp,
            lineHeight = 21.sp
        )
    }
}
