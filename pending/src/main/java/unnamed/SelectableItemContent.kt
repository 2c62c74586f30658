/*
 * Draws one entry of a lazy list as a rounded, bordered chip. Its fill, border and text colors
 * depend on whether the item equals the currently selected one in the observed UI state. Clicking
 * the chip runs a remembered view-model action bound to that item.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

class SelectableItemContent(
    private val items: List<Highlight>,
    private val viewModel: AppViewModel,
    private val selectionState: State<TestimonyUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Reading selectionState here makes the chip recompose whenever the selection changes.
        val isSelected = item == selectionState.value.selected
        // The same 12f radius is used for the clip and the border, so the fill and the outline
        // share one shape.
        val baseModifier = ShapeOutlines.roundedClip(12f, Modifier)
        val fillColor =
            if (isSelected) AppColors.accent.copy(alpha = 0.25f) else SurfaceColors.unselectedFill()
        val borderColor =
            if (isSelected) AppColors.accent else BorderOutlines.unselectedBorder(0.08f)
        val selectableModifier =
            BorderOutlines.roundedBorder(12f, baseModifier.background(fillColor), 1.dp, borderColor)
        Box(
            modifier = selectableModifier
                .clickable(onClick = remember(viewModel, item) { ViewModelAction(16, viewModel, item) })
                .padding(horizontal = 14.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = item.label,
                color = if (isSelected) UiOutlines.selectedTextColor() else TextColors.unselectedText(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
