package unnamed

/**
 * Latitude and longitude of a church center.
 * [valid] is false while both coordinates are still 0.0 (unset).
 */
data class ChurchCenter(val lat: Double = 0.0, val lon: Double = 0.0) {
    /**
     * A real point at exactly 0.0, 0.0 also counts as invalid.
     */
    fun valid(): Boolean = !(lat == 0.0 && lon == 0.0)
}
