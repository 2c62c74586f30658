package unnamed

/** A box in body units, smaller y higher up, as jointBounds and PoseBoundsCalculator build it. */
data class BoundingRect(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)
