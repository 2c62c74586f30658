/*
 * Draws one clickable row of a lazy list for items[index]. The row shows a bold purple reference
 * line above the item's text, which is limited to three lines.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

class LazyItemRowContent(
    val items: List<VerseItem>,
    val onClick: Function3<VerseItem, Any?, Any?, Unit>,
    val colors: BookIndex,
) : Lambda<Any?>(4), ItemRenderer4 {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items' bounds, because a direct list get has no fallback.
        val item = items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(role = Role.Button) { onClick(item, null, null) }
                .padding(horizontal = 0.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The reference line joins the resolved book alias, the chapter and the verse. For
            // example, an alias "Gen" with chapter 1 and verse 3 reads "Gen 1:3".
            Text(
                text = "${colors.resolveAlias(item.book, true)} ${item.chapter}:${item.verse}",
                color = AppColors.purpleText,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            // Longer verse text is cut off after three lines.
            Text(
                text = item.text,
                color = AppColors.textPrimary,
                fontSize = 13.sp,
                maxLines = 3,
            )
        }
    }
}
