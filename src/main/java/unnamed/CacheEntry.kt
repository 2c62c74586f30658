package unnamed

/** A file of the map tile cache: its path, modification time and length (TileCache.pruneTileCache). */
data class CacheEntry(val path: String, val lastModified: Long, val size: Long)
