/*
 * Draws one story as a clickable row: a column with category, title and byline, next to a trailing
 * glyph. The unlocked flag decides which glyph is shown and whether a tap reaches onClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A true-story row: category, title and byline, followed by an open arrow
 *  or a lock glyph depending on [unlocked]. */
@Composable
internal fun ColumnScope.TrueStoryItem(
    story: Session,
    unlocked: Boolean,
    onClick: (Session) -> Unit
) {
    // The row stays clickable while locked, so it still takes taps but calls nothing. Clip keeps
    // the click ripple inside the 14dp rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .clickable { if (unlocked) onClick(story) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the glyph leaves free, so a long title
        // wraps instead of pushing the glyph off the row.
        Column(Modifier.weight(1f)) {
            Text(
                story.category,
                color = HarmonyAccent,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.6.sp
            )
            Spacer(Modifier.height(3.dp))
            Text(
                story.title,
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(2.dp))
            // byline() supplies the text after the fixed "A true story ·" prefix.
            Text("A true story · ${story.byline()}", color = TextMuted, fontSize = 12.sp)
        }
        // Lock glyph only when locked.
        Text(
            if (unlocked) "›" else "🔒",
            color = GoldText,
            fontSize = if (unlocked) 22.sp else 15.sp
        )
    }
}
