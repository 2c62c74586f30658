package unnamed

/**
 * The pace bands of a walk, slowest first. The ordinal is the band index in a walk's per-band
 * seconds and in the map's colour lists, so the order must not change. A band is reached from
 * its minimum speed (km/h, outdoors) or, without GPS, its minimum cadence (steps per minute).
 */
enum class PaceZone(
    @JvmField val label: String,
    @JvmField val emoji: String,
    @JvmField val minSpeedKmh: Double,
    @JvmField val minCadence: Int,
) {
    STROLL("Stroll", "\uD83D\uDC22", 0.0, 0),
    EASY("Easy", "\uD83D\uDEB6", 3.2, 80),
    MODERATE("Moderate", "\uD83D\uDC5F", 4.8, 100),
    BRISK("Brisk", "\u26A1", 5.6, 115),
    POWER("Power", "\uD83D\uDD25", 6.44, 130);

    companion object {
        /** Every band, slowest first. */
        @JvmField val ALL: List<PaceZone> = entries.toList()
        @JvmField val ENTRIES: List<PaceZone> = ALL
        /** The bands in the order the live walk scans them from the end: the fastest band reached wins. */
        @JvmField val ZONES_LIST: List<PaceZone> = ALL
    }
}
