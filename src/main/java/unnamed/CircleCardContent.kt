/*
 * Draws one circle entry in a single row: a heart emoji, the circle's name and member count
 * stacked in a column, and a trailing "Open ›" label in the accent color passed through readable.
 */
package unnamed

import unnamed.AppColors.amber as accentColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Row content for each circle in the list.
 *
 * Structure: Column(Modifier.weight(1f)) inside Row.
 */
class CircleCardContent(private val circle: SafetyCircle) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A blank name falls back to "Our Circle".
        val name = circle.name.ifBlank { "Our Circle" }
        val members = circle.memberCount
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "💗",
                fontSize = 26.sp,
            )
            Spacer(
                Modifier
                    .width(12.dp)
            )
            // Weight 1f gives this column all leftover width after the emoji, spacer and trailing
            // label. That keeps the label in view, while a long name is cut to one line with an
            // ellipsis.
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                Text(
                    name,
                    color = textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Pluralises by exact count: 1 gives "1 member", while 0 gives "0 members" and 3
                // gives "3 members".
                Text(
                    "$members member${if (members == 1) "" else "s"}",
                    color = textMuted,
                    fontSize = 12.sp,
                )
            }
            Text(
                "Open ›",
                color = readable(accentColor),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
