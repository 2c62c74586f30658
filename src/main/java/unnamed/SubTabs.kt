/*
 * Draws a row of selectable text tabs inside a rounded, bordered track. Colors are chosen from
 * three cases, checked in order: the accent style (dark theme only), then the light theme, then
 * the dark default. With four or fewer tabs, the tabs split the width equally. With five or more,
 * each tab keeps its natural width and the row scrolls horizontally. Each tab reports its index
 * through onSelect and exposes its tab role and selected state to accessibility services.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SubTabs(
    items: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    backgroundColor: Color = PrimaryAccent,
    modifier: Modifier = Modifier
) {
    // The accent style only applies while the dark theme is active
    val accentStyle = if (LocalAccentStyle.current) !getIsLightTheme() else false
    // Accent style is checked first, but it is false in light theme, so light theme always gets a
    // transparent outline.
    val outlineColor = if (accentStyle) {
        AccentBorder.copy(alpha = 0.24f)
    } else if (getIsLightTheme()) {
        Color.Transparent
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
    }
    // The selected fill follows the same three cases, and the dark default tints the caller's
    // backgroundColor at 22% alpha.
    val selectedColor = if (accentStyle) {
        AccentFill.copy(alpha = 0.22f)
    } else if (getIsLightTheme()) {
        Color(0xFFFBF8F3)
    } else {
        backgroundColor.copy(alpha = 0.22f)
    }
    // More than four tabs scroll horizontally instead of sharing the width
    val scrollable = items.size > 4
    val shape = RoundedCornerShape(12.dp)
    // Modifier order matters here. The outer 20dp padding sits outside the clip and background,
    // and the inner 4dp padding insets the tabs from the track edge.
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(if (getIsLightTheme()) Color(0xFFEAE3D8) else MaterialTheme.colorScheme.surfaceVariant)
            .border(1.dp, outlineColor, RoundedCornerShape(16.dp))
            .padding(4.dp)
            .then(if (scrollable) Modifier.horizontalScroll(rememberScrollState()) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        items.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            // Without scrolling, each tab takes an equal share through weight(1f). When scrolling,
            // each tab sizes to its label and uses 12dp instead of 4dp side padding.
            Box(
                modifier = (if (scrollable) Modifier else Modifier.weight(1f))
                    .heightIn(min = 40.dp)
                    .clip(shape)
                    .background(if (selected) selectedColor else Color.Transparent)
                    .then(
                        if (selected && accentStyle) Modifier.border(1.dp, AccentBorder.copy(alpha = 0.35f), shape) else Modifier
                    )
                    .semantics { this.selected = selected }
                    .clickable(onClickLabel = "Show $label", role = Role.Tab) { onSelect(index) }
                    .padding(horizontal = if (scrollable) 12.dp else 4.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // A selectedIndex outside the list leaves every tab unselected.
                Text(
                    text = label,
                    color = if (selected) {
                        if (accentStyle) AccentText else MaterialTheme.colorScheme.onSurface
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontSize = 13.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}
