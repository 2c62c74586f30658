package unnamed

import androidx.compose.ui.graphics.Color

/**
 * One stop of SkyGlass's time-of-day sky: a four-colour vertical gradient, the tints of the glow
 * and the orb drawn over it, and how strongly the stars show (0 = none, 1 = full).
 */
class GlassStyle(
    val gradientTop: Color,
    val gradientMid1: Color,
    val gradientMid2: Color,
    val gradientBottom: Color,
    val glowTint: Color,
    val orbTint: Color,
    val starOpacity: Float,
)
