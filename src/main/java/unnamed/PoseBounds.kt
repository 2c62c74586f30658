package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * What PoseBoundsCalculator.computeBounds works out for a motion: the box that holds both poses
 * and the props, the lowest joint extent (the floor line drawFigure puts at the bottom), and where
 * the anchor joint of the first pose sits, kept as the packed long the calculator computes with.
 */
data class PoseBounds(
    @JvmField val box: BoundingRect,
    @JvmField val baseY: Float,
    private val packedAnchor: Long,
) {
    val anchor: Offset get() = Offset(packedAnchor)
}
