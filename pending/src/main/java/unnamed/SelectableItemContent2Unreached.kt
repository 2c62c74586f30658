// SelectableItemContent2 (the book picker's row), built only by ScreenLambda2's kind 3 (no caller constructs it; see ScreenLambda2Unreached.kt) and whose click names ClickHandler3, which no file declares;, with ScreenLambdaNames.kt's alias for it: it can't compile.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders one row of a lazy list, so index must be a valid position in items.
 */
class SelectableItemContent2(
    val items: ArrayList<String>,
    val translator: BookIndex,
    val selectedKey: String,
    val onItemClick: TwoArgSuspendFunction,
    val selectedState: MutableState<String>
) : QuadFunction<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(
        it: LazyItemScope,
        index: Int,
        ui: Composer?,
        l: Int
    ) {
        composableLambdaInstance(javaClass.name.hashCode(), true, @Composable {

        val item = items[index]

        // The row shows the resolved alias, but the selection check compares the raw item with
        // selectedKey.
        val txt = translator.resolveAlias(item, false)

        val color = if(item==selectedKey) purpleTextColor() else ColorResolver.textColor()
        // The handler is rebuilt only when translator, item or onItemClick changes. selectedState
        // is not a key, so a new state object reuses the old handler.
        val onClick = remember(translator, item, onItemClick) {
            ClickHandler3(translator,item,onItemClick,selectedState)
        }
        Text(
            txt,
            color = color,
            fontSize = 15.sp,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick
                )
                .padding(horizontal = 0.dp, vertical = 9.dp)
        )

        }).invoke(ui!!, l)
    }
}

/** A row of the book picker (ScreenLambda2 kind 3). */
typealias OptionRowContent = SelectableItemContent2
