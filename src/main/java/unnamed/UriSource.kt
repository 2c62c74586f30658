package unnamed

/** A track's audio at a URL (a library item's audio), which the player streams. */
data class UriSource(@JvmField val url: String) : ContentSource
