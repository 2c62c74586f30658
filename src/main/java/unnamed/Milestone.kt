package unnamed

/**
 * A stop on a walking journey (Journey.stops): how far along the route it lies (km from the
 * start), its place name, the short story told on reaching it and its Bible reference.
 */
data class Milestone(
    @JvmField val distanceKm: Double,
    @JvmField val name: String,
    @JvmField val story: String,
    @JvmField val reference: String,
)
