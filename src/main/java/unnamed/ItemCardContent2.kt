/*
 * Renders one card of a lazy list from a FilterState, either expanded or collapsed. Each card
 * compares its id with one shared selected id, so cards with distinct ids expand one at a time.
 * Tapping a card either selects it or clears the selection.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Item content for a LazyListScope.items list; tapping a tile expands it to
// show its explainer.
class ItemCardContent2(
    val items: List<FilterState>,
    val selectedState: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must be below items.size, or this throws.
        val item = items[index]
        val expanded = selectedState.value == item.id
        val shaped = ModifierShapes.clipRounded(
            Modifier.padding(horizontal = 20.dp, vertical = 0.dp).fillMaxWidth(),
            14f
        )
        // Modifier order matters: the 20dp horizontal padding is applied before clip, background
        // and border, so it is an outer margin outside the card. The 14dp padding added after
        // clickable is inside the card and still tappable.
        val modifier = ModifierShapes.borderWithRadius(14f, shaped.background(bgCard), 1.dp, NeutralOverlay(0.06f))
        Column(
            modifier = modifier.clickable(
                onClick = { selectedState.value = if (expanded) null else item.id }
            ).padding(14f.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(12f.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.title,
                    fontSize = 22.sp
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.subtitle,
                        color = textMuted,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The two-line body preview shows only while the card is collapsed; when it is
                    // expanded, ExplainerBody below takes its place.
                    if (!expanded) Text(
                        text = item.body,
                        color = textMuted,
                        fontSize = 12.sp,
                        maxLines = 2
                    )
                }
                Text(
                    text = if (expanded) "\u2303" else "\u2304",
                    color = textMuted,
                    fontSize = 18.sp
                )
            }
            if (expanded) {
                Spacer(
                    modifier = Modifier.height(12f.dp)
                )
                ExplainerBody(item)
            }
        }
    }
}
