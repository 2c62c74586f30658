// For the bundled copy of foundation's MarqueeSpacing lambdas (MarqueeSpacingImpl): the served BasicMarqueeKt keeps the MarqueeSpacing(spacing) body private.
@file:JvmName("BasicMarqueeKt")

package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** The spacing of MarqueeSpacing(spacing): the fixed Dp spacing in whole pixels. */
fun fixedSpacing(spacing: Float, density: Density, contentWidth: Int, containerWidth: Int): Int =
    with(density) { Dp(spacing).roundToPx() }
