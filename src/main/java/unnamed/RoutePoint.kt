package unnamed

/**
 * A point of a walk's route: its position, the pace band walked there (the band's ordinal, -1
 * when none) and the segment it belongs to; a pause starts a new segment, and the map joins
 * points only within a segment.
 */
data class RoutePoint(
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val zone: Int,
    @JvmField val segment: Int,
)
