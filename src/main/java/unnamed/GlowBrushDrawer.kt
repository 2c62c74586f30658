/*
 * Paints a background as up to four stacked gradient layers, picking one of two tint sets by
 * variant. As a Function1 over DrawScope, an instance can be passed wherever a DrawScope.() ->
 * Unit block is expected, and each call draws from the three constructor values alone. Layers go
 * in a fixed order: optional warm glows, then an optional accent glow, then a white sheen, each
 * blending over the last.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Paints the layered gradient glow of a background; variant 0 and every other variant use different tints.
class GlowBrushDrawer(
    val showGlow: Boolean,
    val accent: Color?,
    val variant: Int,
) : Function1<DrawScope, Unit> {
    /**
     * Every drawRect passes only a brush, so each layer spans the whole DrawScope, and the
     * gradient's transparent end keeps its tint local.
     */
    override operator fun invoke(drawScope: DrawScope) {
        // Only exactly 0 takes this palette; any other value, negatives included, falls to else.
        when (variant) {
            0 -> {
                if (showGlow) {
                    drawScope.drawRect(
                        brush = Brush.radialGradient(
                            colors = listOf(Color(0xFFE2B48A).copy(alpha = 0.55f), Color.Transparent),
                            center = drawScope.offsetFromSizeFraction(0.95f, drawScope.widthFraction(0.75f)),
                            radius = drawScope.widthFraction(0.6f),
                        ),
                    )
                    drawScope.drawRect(
                        brush = Brush.radialGradient(
                            colors = listOf(Color(0xFFCDAFD2).copy(alpha = 0.5f), Color.Transparent),
                            center = drawScope.offsetFromSizeFraction(0.3f, drawScope.widthFraction(0.15f)),
                            radius = drawScope.widthFraction(0.5f),
                        ),
                    )
                }
                // Skipped when accent is null; copy replaces the caller's alpha with 0.8 while
                // keeping its hue.
                accent?.let {
                    drawScope.drawRect(
                        brush = Brush.radialGradient(
                            colors = listOf(it.copy(alpha = 0.8f), Color.Transparent),
                            center = drawScope.offsetFromSizeFraction(0.1f, drawScope.widthFraction(0.12f)),
                            radius = drawScope.widthFraction(0.85f),
                        ),
                    )
                }
                // Always drawn last, so it sits over every glow; beyond its end point the default
                // clamp mode keeps it transparent.
                drawScope.drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.White.copy(alpha = 0.3f), Color.Transparent),
                        start = Offset.Zero,
                        end = drawScope.offsetFromSizeFraction(0.7f, drawScope.widthFraction(0.5f)),
                    ),
                )
            }
            else -> {
                if (showGlow) {
                    // Centered on the top edge: at 400 pixels wide the center is (200, 0), so only
                    // the glow's lower half shows.
                    drawScope.drawRect(
                        brush = Brush.radialGradient(
                            colors = listOf(Color(0xFFC89A6E).copy(alpha = 0.3f), Color.Transparent),
                            center = Offset(drawScope.size.width * 0.5f, 0f),
                            radius = drawScope.widthFraction(0.75f),
                        ),
                    )
                    drawScope.drawRect(
                        brush = Brush.radialGradient(
                            colors = listOf(Color(0xFFB98A7A).copy(alpha = 0.22f), Color.Transparent),
                            center = drawScope.offsetFromSizeFraction(0.75f, drawScope.widthFraction(0.18f)),
                            radius = drawScope.widthFraction(0.45f),
                        ),
                    )
                }
                // Same layer as in variant 0 but at alpha 0.45, so the accent reads fainter.
                accent?.let {
                    drawScope.drawRect(
                        brush = Brush.radialGradient(
                            colors = listOf(it.copy(alpha = 0.45f), Color.Transparent),
                            center = drawScope.offsetFromSizeFraction(0.08f, drawScope.widthFraction(0.12f)),
                            radius = drawScope.widthFraction(0.85f),
                        ),
                    )
                }
                // Alpha 0.07 here versus 0.3 in variant 0 leaves this sheen barely visible.
                drawScope.drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.White.copy(alpha = 0.07f), Color.Transparent),
                        start = Offset.Zero,
                        end = drawScope.offsetFromSizeFraction(0.8f, drawScope.widthFraction(0.6f)),
                    ),
                )
            }
        }
    }
}
