/*
 * Draws one map frame onto a DrawScope. The layers go in this order: base tiles (or a cropped,
 * cached ancestor tile), a wide route casing, a narrower pace-coloured line over it, start and end
 * markers, tappable labels, and finally the user location. Every geographic point goes through the
 * same projection inputs: world position, zoom level, canvas width and height, and tile scale.
 * Canvas size and the selected label are read from Compose state each time the frame is drawn.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow

class TileRouteOverlay(
    private val scale: Double,
    private val tiles: List<MapTile>,
    private val colorFilter: ColorFilter?,
    private val points: List<RoutePoint>,
    private val style: MapStyle,
    private val flipY: Boolean,
    private val showMarkers: Boolean,
    private val showLocation: Boolean,
    private val labels: List<MapLabel>,
    private val worldX: Double,
    private val worldY: Double,
    private val zoomLevel: Int,
    private val textLayouts: Map<String, TextLayoutResult>,
    private val userLocation: RoutePoint?,
    private val accuracyMeters: Double,
    private val accuracyColor: Color,
    private val animationFrame: State<Number>,
    private val canvasSize: MutableState<IntSize>,
    private val selectedLabel: MutableState<MapLabel?>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Read so the overlay redraws whenever the animation frame changes.
        val frame = animationFrame.value.toInt()
        val w = canvasSize.value.width.toDouble()
        val h = canvasSize.value.height.toDouble()
            val tilePx = scale
            // Each tile is drawn one pixel larger than ceil(scale) on each side. A scale of 255.4
            // gives 257×257, so neighbours whose rounded offsets differ overlap by up to a pixel
            // instead of leaving a seam.
            val tileSize = IntSize(ceil(tilePx).toInt() + 1, ceil(tilePx).toInt() + 1)
            for (tile in tiles) {
                val dstOffset = IntOffset(Math.round(tile.offsetX).toInt(), Math.round(tile.offsetY).toInt())
                val coord = tile.coord
                val bitmap = TileCache.getCachedTile(coord)
                if (bitmap != null) {
                    // The whole cached bitmap is stretched into the tile's destination square.
                    drawScope.drawImage(bitmap, IntOffset.Zero, IntSize(bitmap.width, bitmap.height), dstOffset, tileSize, colorFilter = colorFilter)
                } else {
                    // Fall back to the closest cached parent tile, up to three zoom levels out.
                    var zoomDistance = 1
                    // zoomDistance runs from 1 to 3, and the loop stops at the first ancestor
                    // found in the cache.
                    while (zoomDistance < 4) {
                        val parentZoom = coord.zoom - zoomDistance
                        val fallbackParent: ParentTile? = if (parentZoom >= 0) {
                            // The ancestor is found by shifting x and y right, and the low bits
                            // give the tile's fractional position inside it. For example, zoom 10,
                            // x 5, y 6 at distance 2 gives factor 4, parent (8, 1, 1), offsets
                            // 0.25 and 0.5, and a crop scale of 0.25.
                            val scaleFactor = 1 shl zoomDistance
                            val parentCoord = TileCoord(parentZoom, coord.x shr zoomDistance, coord.y shr zoomDistance)
                            ParentTile(
                                parentCoord,
                                ((coord.x and (scaleFactor - 1)) / scaleFactor.toDouble()),
                                ((coord.y and (scaleFactor - 1)) / scaleFactor.toDouble()),
                                (1.0 / scaleFactor.toDouble())
                            )
                        } else {
                            // Above zoom 0 there is no ancestor, so the search ends and the tile
                            // area stays empty.
                            null
                        }
                        if (fallbackParent == null) {
                            break
                        }
                        val fallback = TileCache.getCachedTile(fallbackParent.coord)
                        if (fallback == null) {
                            zoomDistance++
                            continue
                        }
                        // The source crop is clamped to at least 1 pixel on each axis, so a small
                        // parent bitmap never yields a zero-size source rectangle. A 256 px parent
                        // at scale 0.25 gives 64.
                        var parentPx = (fallback.width * fallbackParent.scale).toInt()
                        if (parentPx < 1) {
                            parentPx = 1
                        }
                        val parentPx2 = (fallback.height * fallbackParent.scale).toInt()
                        // Only the matching sub-rectangle of the ancestor is scaled up into the
                        // child's destination square.
                        drawScope.drawImage(
                            fallback,
                            IntOffset(
                                (fallback.width * fallbackParent.offsetX).toInt(),
                                (fallback.height * fallbackParent.offsetY).toInt(),
                            ),
                            IntSize(parentPx, if (parentPx2 < 1) {
                                1
                            } else {
                                parentPx2
                            }),
                            dstOffset,
                            tileSize,
                            colorFilter = colorFilter
                        )
                        break
                    }
                }
            }
            // The 9 dp casing and the 5 dp pace line are drawn along the same path, so about 2 dp
            // of casing shows on each side.
            val routeWidth = drawScope.run {
                9.dp.toPx()
            }
            val routePaceWidth = drawScope.run {
                5.dp.toPx()
            }
            // First pass: the casing in the style's route colour, drawn under the pace line.
            for (i in 1 until points.size) {
                val a = points[i - 1]
                val b = points[i]
                // Only consecutive points with equal segment values are joined, so a change of
                // segment leaves a gap in the route.
                if (a.segment == b.segment) {
                    val p1 = TileProjection.projectOffset(
                        worldX = worldX,
                        worldY = worldY,
                        zoomLevel = zoomLevel,
                        w = w,
                        h = h,
                        scale = scale,
                        point = a
                    )
                    val p2 = TileProjection.projectOffset(
                        worldX = worldX,
                        worldY = worldY,
                        zoomLevel = zoomLevel,
                        w = w,
                        h = h,
                        scale = scale,
                        point = b
                    )
                    // A line is skipped when isOffscreen judges both projected ends outside the
                    // canvas.
                    if (!TileProjection.isOffscreen(canvasSize, p1, p2)) {
                        drawScope.drawLine(color = style.routeLine, start = p1, end = p2, strokeWidth = routeWidth, cap = StrokeCap.Round)
                    }
                }
            }
            // Second pass, drawn on top of the casing. Each piece is coloured by the pace of its
            // later point b, with flipY passed on to the colour lookup.
            for (i in 1 until points.size) {
                val a = points[i - 1]
                val b = points[i]
                if (a.segment == b.segment) {
                    val p1 = TileProjection.projectOffset(
                        worldX = worldX,
                        worldY = worldY,
                        zoomLevel = zoomLevel,
                        w = w,
                        h = h,
                        scale = scale,
                        point = a
                    )
                    val p2 = TileProjection.projectOffset(
                        worldX = worldX,
                        worldY = worldY,
                        zoomLevel = zoomLevel,
                        w = w,
                        h = h,
                        scale = scale,
                        point = b
                    )
                    if (!TileProjection.isOffscreen(canvasSize, p1, p2)) {
                        drawScope.drawLine(
                            color = TileProjection.paceColorFor(b.pace, flipY),
                            start = p1,
                            end = p2,
                            strokeWidth = routePaceWidth,
                            cap = StrokeCap.Round
                        )
                    }
                }
            }
            // The start marker is an 8 dp ring with a dot whose radius is the 5 dp pace width.
            if (points.isNotEmpty() && showMarkers) {
                val startPoint = ListUtils.first(points)
                val start = TileProjection.projectOffset(
                    worldX = worldX,
                    worldY = worldY,
                    zoomLevel = zoomLevel,
                    w = w,
                    h = h,
                    scale = scale,
                    point = startPoint
                )
                val startRing = drawScope.run { 8.dp.toPx() }
                drawScope.drawCircle(style.markerRing, startRing, start)
                drawScope.drawCircle(style.startDot, routePaceWidth, start)
                // An end marker is added only when the live location is hidden and the route has
                // two or more points, so a single point never gets one.
                if (!showLocation && points.size > 1) {
                    val endPoint = ListUtils.last(points)
                    val end = TileProjection.projectOffset(
                        worldX = worldX,
                        worldY = worldY,
                        zoomLevel = zoomLevel,
                        w = w,
                        h = h,
                        scale = scale,
                        point = endPoint
                    )
                    drawScope.drawCircle(style.markerRing, startRing, end)
                    drawScope.drawCircle(style.endDot, routePaceWidth, end)
                }
            }
            // 12 dp is used both as the label circle radius and as the culling margin below.
            val labelRadius = drawScope.run {
                val dp = 12

                dp.dp.toPx()
            }
            for (label in labels) {
                val point = TileMath.tileOffset(label.lat, label.lon, worldX, worldY, zoomLevel, w, h, scale)
                val offset = Offset(point.first.toFloat(), point.second.toFloat())
                // A label is skipped once its centre is more than one radius beyond any canvas
                // edge, so partly visible circles are still drawn.
                if (offset.x < -labelRadius || offset.y < -labelRadius || offset.x > canvasSize.value.width + labelRadius || offset.y > canvasSize.value.height + labelRadius) {
                    continue
                } else {
                    // Selection is decided by equality with the label in state, not by identity.
                    val selected = label == selectedLabel.value
                    // The halo is 1 dp wider than the label and shifted 1.5 dp down, so it shows
                    // mostly below the circle.
                    drawScope.drawCircle(style.selectedHalo, drawScope.run { 1.dp.toPx() } + labelRadius, offset + Offset(0f, drawScope.run { 1.5f.dp.toPx() }))
                    drawScope.drawCircle(style.pointColor, labelRadius, offset)
                    // The outline is 3 dp when the label is selected and 2 dp otherwise.
                    drawScope.drawCircle(
                        color = if (selected) style.selectedLabelColor else style.labelColor,
                        radius = labelRadius,
                        center = offset,
                        style = Stroke(width = drawScope.run {
                            (if (selected) {
                                3f
                            } else {
                                2f
                            }).dp.toPx()
                        })
                    )
                    // Text is centred on the point using its measured layout; a label with no
                    // precomputed layout gets only its circle.
                    val layout = textLayouts[label.text]
                    if (layout != null) {
                        drawScope.drawText(layout, topLeft = Offset(offset.x - (layout.size.width / 2f), offset.y - (layout.size.height / 2f)))
                    }
                }
            }
            if (showLocation) {
                val loc = userLocation
                if (loc != null) {
                    val location = TileProjection.projectOffset(
                        worldX = worldX,
                        worldY = worldY,
                        zoomLevel = zoomLevel,
                        w = w,
                        h = h,
                        scale = scale,
                        point = loc
                    )
                    // The accuracy in metres is turned into screen pixels.
                    // 156543.03392·cos(lat)/2^zoom is the Web Mercator ground resolution per pixel
                    // of a 256 px tile, and 256/scale adapts it to the drawn tile size. At lat 0,
                    // zoom 16 and scale 256 that is about 2.39 m per pixel, so 20 m becomes about
                    // 8.4 px.
                    val accuracyPx = (accuracyMeters / (256.0 / scale * (cos(loc.lat * PI / 180) * 156543.03392 / 2.0.pow(zoomLevel)))).toFloat()
                    val fallbackTile = drawScope.run {
                        14.dp.toPx()
                    }
                    val color = accuracyColor
                    // The accuracy disc is drawn only when it is larger than 14 dp and narrower
                    // than the canvas width, so a tiny or screen-filling circle is left out.
                    if (accuracyPx > fallbackTile && accuracyPx < w.toFloat()) {
                        drawScope.drawCircle(color.copy(alpha = 0.12f), accuracyPx, location)
                    }
                    // Layers from the bottom up: an 18 dp translucent halo, a ring with radius
                    // equal to the 9 dp route width, and a solid 6 dp dot.
                    drawScope.drawCircle(color.copy(alpha = 0.2f), drawScope.run { 18.dp.toPx() }, location)
                    drawScope.drawCircle(style.markerRing, routeWidth, location)
                    drawScope.drawCircle(color, drawScope.run { 6.dp.toPx() }, location, style = Fill)
                }
            }
    }
}
