/*
 * Draws one plan card in a lazy list: it fetches the plan at index, counts its finished workouts
 * from the host's progress, and wraps the card content in a clickable padded glass card.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ItemCardContent(
    items: List<ProgramPlan>,
    host: AppState,
    onClick: (ProgramPlan) -> Unit,
    highlighted: Boolean,
    index: Int
) {
    // index must lie within items, otherwise this throws.
    val r = items[index]
    val done = WorkoutCatalog.countDone(r, host.programDone)
    GlassCard(
        modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .clickable { onClick(r) }
                ) {
                    ProgramCardContent(r, highlighted, done, host)
                }
}
