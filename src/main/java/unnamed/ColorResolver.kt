package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Theme colours for surfaces and item texts, the rounded clip, and the joining of texts in the
 * order given.
 */
object ColorResolver {

    /** The fill of a card or option that is not highlighted: the theme's surface. */
    @Composable
    fun resolve(): Color = BgSurface

    /** Text of an item on a plain surface. */
    @Composable
    fun textColor(): Color = TextPrimary

    /** Text of an option not picked. */
    @Composable
    fun inactiveTextColor(): Color = TextSecondary

    /** The modifier clipped to corners of the radius (in dp). */
    @JvmStatic
    fun rounded(radius: Float, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun concat(a: Any?, b: Any?): String = "$a$b"

    @JvmStatic
    fun concat(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"

    @JvmStatic
    fun join(a: Any?, b: Any?): String = "$a$b"

    @JvmStatic
    fun namespaced(namespace: String, name: String): String = namespace + name

    @JvmStatic
    fun joinArgs(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"

    @JvmStatic
    fun joinWith(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
}
