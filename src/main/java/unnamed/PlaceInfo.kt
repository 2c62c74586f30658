package unnamed

/** A place the prayer walk prays for: its kind, its name (may be blank), its position and the prayer text. */
data class PlaceInfo(
    @JvmField val kind: LocationKind,
    @JvmField val name: String,
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val text: String,
)
