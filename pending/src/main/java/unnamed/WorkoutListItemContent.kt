/*
 * Renders one pill-shaped label of a lazy list for the item at an index. Clicking it makes that
 * item the selected name, which turns it white on the highlight colour, while other items keep the
 * muted text on a faint neutral background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One chip of a lazy list, highlighted when its text is the selected one. */
internal class WorkoutListItemContent(private val items: List<String>, private val highlightColor: Color, private val selectedName: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // Selection compares text, so duplicate entries in items highlight together.
        val active = item == selectedName.value
        val labelColor = if (active) Color.White else SpacerHelper.unselectedTextColor()
        // Keyed on the state and the item, so recomposition reuses one click action until either
        // changes.
        val onClick = remember(selectedName, item) { SelectItemAction(item, selectedName, 1) }
        Text(item, color = labelColor, fontSize = 13.sp, fontWeight = FontWeight.Medium, modifier = Modifier.clip(RoundedCornerShape(50))
            .background(if (active) highlightColor else VectorPathUtils.neutralOverlay(0.06f))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp))
    }
}
