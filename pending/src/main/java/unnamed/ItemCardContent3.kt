/*
 * Draws the item at index as a full-width card; a tap selects it in the view model, then stores
 * the item in the shared state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.alvalio.app.data.AppViewModel

@Composable
private fun LazyItemScope.ItemCardContent3(
	items: List<MissionItem>,
	viewModel: AppViewModel,
	isGroupSize: MutableState<Any>,
	index: Int,
) {
	// Throws if index is outside items.
	val item = items[index]
	try { GroupSize.valueOf(item.groupSize) } catch (_: Exception) { }
	GlassCard(modifier = Modifier.fillMaxWidth().clickable {
			viewModel.selectLiveGroup(item)
			isGroupSize.value = item
		},
		accentColor = bronzeLight,
		content = itemContent(item),
	)
}
