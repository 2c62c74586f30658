/*
 * Renders one lazy-list row by showing the item at index in a padded, full-width GlassCard.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LazyItemContent2(private val items: List<CardItem>, private val expanded: Boolean, private val itemContent: (Any?) -> Any?) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        GlassCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 10.dp)
        ) {
            CardItemContent(itemContent, expanded, item)
        }
    }
}
