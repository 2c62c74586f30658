package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement as LayoutArrangement

/** Java reaches Arrangement.spacedBy(Dp) (JVM name spacedBy-0680j_4) under a name it can spell; its caller also takes Top here. */
object Arrangement {
    val Top: LayoutArrangement.Vertical get() = LayoutArrangement.Top

    @JvmName("spacedBy_0680j_4")
    fun spacedBy(space: Dp): LayoutArrangement.HorizontalOrVertical = LayoutArrangement.spacedBy(space)
}
