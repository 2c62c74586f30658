package unnamed

/** A map tile by zoom level, column and row. */
data class TileCoord(@JvmField val zoom: Int, @JvmField val x: Int, @JvmField val y: Int)

/** A tile to draw, with its top-left corner at (x, y) on the canvas. */
data class TileRef(@JvmField val coord: TileCoord, @JvmField val x: Double, @JvmField val y: Double)

val TileRef.key: TileCoord get() = coord
