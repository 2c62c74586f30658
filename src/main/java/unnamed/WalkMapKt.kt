/*
 * Draws a walk route over raster map tiles in Compose, with pan, pinch and double-tap zoom,
 * tap-to-pin place labels, and pace colours that follow the theme. WalkMap turns the GPS points
 * into padded bounds, then picks a zoom (auto-fit or manual) and a centre (manual pan, latest
 * point, or bounds midpoint). From these it lists the visible tiles, asks MapTileCache to load
 * them, and paints cached tiles, route segments, labels and the position marker on one Canvas.
 * Gesture handlers are installed once and reach current values through rememberUpdatedState
 * lambdas. Those lambdas write drawnZoom and basePan, which drive the next composition.
 */
@file:JvmName("WalkMapKt")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sinh
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Pace band colours; a band without an entry falls back to the standing colour.
private val lightPaceColors: List<Color> = listOf(
    Color(0xFF94A3B8),
    Color(0xFF38BDF8),
    Color(0xFF22C55E),
    Color(0xFFF59E0B),
    Color(0xFFEF4444),
)
private val lightStandingColor: Color = Color(0xFF64748B)

/**
 * Same band order as lightPaceColors, so one band index picks the matching position in whichever
 * list the theme selects.
 */
private val darkPaceColors: List<Color> = listOf(
    Color(0xFFB7C3D4),
    Color(0xFF52D2FF),
    Color(0xFF4BE38F),
    Color(0xFFFFBA4D),
    Color(0xFFFF6E6E),
)
private val darkStandingColor: Color = Color(0xFF8793A6)

// Inverts the light raster tiles for the dark theme.
private val darkTileFilter: ColorFilter by lazy {
    // Each colour channel becomes 255 minus itself through the 0–255 offset column, while alpha
    // passes through unchanged. The lazy delegate builds the filter only on first dark-theme use.
    ColorFilter.colorMatrix(
        ColorMatrix(
            floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f,
            ),
        ),
    )
}

/**
 * Arguments are positional, so their order must match MapPalette's constructor. Swapping two
 * entries would silently swap their roles on the map.
 */
private val lightMapPalette = MapPalette(
    Color(0xFFE5E7EB),
    Color.White,
    Color.White.copy(alpha = 0.92f),
    Color.Transparent,
    Color(0xFF111827),
    Color.White.copy(alpha = 0.75f),
    Color(0xFF374151),
    Color.White,
    Color(0xFF2563EB),
    Color(0xFF16A34A),
    Color(0xFFDC2626),
    Color.White,
    Color(0xFF7C3AED),
    Color(0xFFF59E0B),
    Color.Black.copy(alpha = 0.22f),
)
/**
 * Same positional order as lightMapPalette.
 */
private val darkMapPalette = MapPalette(
    Color(0xFF16171C),
    Color(0xE60A0B0F),
    Color(0xE61D1E24),
    Color(0x33F3EEE8),
    Color(0xFFF3EEE8),
    Color(0x99121318),
    Color(0xFFB9B2AA),
    Color(0xFFF3EEE8),
    Color(0xFF8CB8AE),
    Color(0xFF4ADE80),
    Color(0xFFFB7185),
    Color(0xFF1D1E24),
    Color(0xFFA78BFA),
    Color(0xFFFBBF24),
    Color.Black.copy(alpha = 0.45f),
)

/**
 * Legend of the pace bands, each with its map colour from [paceColor].
 */
@Composable
fun BandLegend(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The band's ordinal is the colour index, so reordering PaceZone entries changes the
        // colours shown. An ordinal past the end of the colour lists draws the standing colour.
        PaceZone.entries.forEach { band ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .size(9.dp)
                        .clip(CircleShape)
                        .background(paceColor(band.ordinal)),
                )
                Spacer(Modifier.size(4.dp))
                Text(band.label, color = textMuted, fontSize = 10.sp)
            }
        }
    }
}

/** A round map control button; [cd] is its accessibility name instead of the bare [icon] text. */
@Composable
private fun MapButton(icon: String, cd: String, p: MapPalette, onClick: () -> Unit) {
    // The 6 dp bottom padding comes before clip and clickable. It spaces stacked buttons apart and
    // sits outside the 40 dp touch area.
    Box(
        Modifier
            .padding(bottom = 6.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(p.buttonBackground)
            .border(0.5.dp, p.buttonBorder, CircleShape)
            .semantics {
                contentDescription = cd
            }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = icon,
            modifier = Modifier.clearAndSetSemantics {}, // the Box carries [cd] already
            color = p.buttonContent,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * @param actualLatLngs the walk's GPS points, empty before any exist.
 * @param followLatest centre on the latest point instead of fitting the whole route.
 * @param lineColor route colour; unspecified uses the palette's route colour.
 * @param testIdTag accessibility description of the map.
 * @param offlineFallbackText shown while map tiles fail to load.
 * @param blockScoutLabels place labels drawn on the map; tapping one pins it.
 */
@Composable
@JvmName("WalkMap_Hzv_svQ")
fun WalkMap(
    actualLatLngs: List<GeoPoint>,
    modifier: Modifier = Modifier,
    followLatest: Boolean = false,
    shape: Shape = RoundedCornerShape(16.dp),
    lineColor: Color = Color.Unspecified,
    accuracyMeters: Double = 0.0,
    showLabels: Boolean = true,
    testIdTag: String = "Map of the walk route",
    offlineFallbackText: String = "Map pictures can't load right now. Your route is still being recorded.",
    blockScoutLabels: List<MapLabel> = emptyList(),
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // This single flag picks both the palette and whether tiles are drawn through the inverting
    // filter.
    val dark = premiumDark
    val palette = if (dark) darkMapPalette else lightMapPalette
    val routeColor = if (lineColor == Color.Unspecified) palette.route else lineColor
    val tileColorFilter = if (dark) darkTileFilter else null
    // Tiles are drawn 192 dp wide whatever their image resolution, e.g. 384 px at density 2. Every
    // projection below uses this value as the tile width.
    val tileSize = with(density) { 192.dp.toPx() }.toDouble()
    // Stays zero until the first onSizeChanged. While it is zero, fitZoom uses the default and
    // visibleTiles is empty, so nothing is loaded or drawn.
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }
    // -1 means the zoom that fits the whole route
    val drawnZoom = remember { mutableStateOf(if (followLatest) 17 else -1) }
    // Centre set by panning; null follows the route
    val basePan = remember { mutableStateOf<Pair<Double, Double>?>(null) }
    val loadedTiles = MapTileCache.tiles.collectAsState()
    val pinnedLabel = remember { mutableStateOf<MapLabel?>(null) }
    val labelMeasurer = rememberTextMeasurer()
    val labelStyle = remember { TextStyle(fontSize = 13.sp) }
    val labelNames = blockScoutLabels.map { it.name }.toSet()
    // Keyed on the set of names, so text is remeasured only when a name appears or disappears.
    // Changes to label positions or details do not trigger it.
    val labelLayouts = remember(labelNames) {
        labelNames.associateWith { labelMeasurer.measure(it, labelStyle) }
    }
    val tilesFailing = MapTileCache.loadFailed.collectAsState()
    // Recomputed only when the point list changes by equality.
    val bounds = remember(actualLatLngs) {
        if (actualLatLngs.isEmpty()) {
            null
        } else {
            var minLat = Double.MAX_VALUE
            var maxLat = -Double.MAX_VALUE
            var minLon = Double.MAX_VALUE
            var maxLon = -Double.MAX_VALUE
            for (point in actualLatLngs) {
                minLat = min(minLat, point.lat)
                maxLat = max(maxLat, point.lat)
                minLon = min(minLon, point.lon)
                maxLon = max(maxLon, point.lon)
            }
            // Widen a near-single-point route so fitting it gives a sane zoom
            if (maxLat - minLat < 0.0004) {
                val pad = 0.0004 / 2
                minLat -= pad
                maxLat += pad
            }
            if (maxLon - minLon < 0.0004) {
                val pad = 0.0004 / 2
                minLon -= pad
                maxLon += pad
            }
            RouteBounds(minLat, maxLat, minLon, maxLon)
        }
    }
    val latest = actualLatLngs.lastOrNull()
    // Fitting needs a measured canvas. Follow mode and an unmeasured canvas both fall back to zoom
    // 17, the same ceiling that zoomBy clamps to.
    val fitZoom = remember(bounds, canvasSize.value, followLatest) {
        if (!followLatest && bounds != null && canvasSize.value.width != 0) {
            zoomToFit(
                bounds.minLat,
                bounds.maxLat,
                bounds.minLon,
                bounds.maxLon,
                canvasSize.value.width.toDouble(),
                canvasSize.value.height.toDouble(),
                with(density) { 36.dp.toPx() }.toDouble(),
                tileSize,
                17,
            )
        } else {
            17
        }
    }
    // A drawnZoom of −1 means auto-fit. Any explicit zoom change stores a level that sticks until
    // the reset button restores −1.
    val zoom = if (drawnZoom.value >= 0) drawnZoom.value else fitZoom
    val pan = basePan.value
    // Precedence: a manual pan wins, then the latest point in follow mode, then the bounds
    // midpoint, and finally 0,0 when there are no points.
    val centerLat = pan?.first ?: if (followLatest && latest != null) {
        latest.lat
    } else if (bounds == null) {
        0.0
    } else {
        (bounds.minLat + bounds.maxLat) / 2
    }
    val centerLon = pan?.second ?: if (followLatest && latest != null) {
        latest.lon
    } else if (bounds == null) {
        0.0
    } else {
        (bounds.minLon + bounds.maxLon) / 2
    }
    val visibleTiles = remember(centerLat, centerLon, zoom, canvasSize.value) {
        // Recomputed when the centre, zoom or canvas size changes. With no canvas or no points the
        // list is empty, which also means no tiles are requested.
        if (canvasSize.value.width != 0 && (bounds != null || latest != null)) {
            val width = canvasSize.value.width.toDouble()
            val height = canvasSize.value.height.toDouble()
            // left and top are the world-pixel coordinates of the canvas's top-left corner. The
            // world is tileSize × 2^zoom pixels wide.
            val left = lonToPixelX(centerLon, zoom, tileSize) - width / 2
            val top = latToPixelY(centerLat, zoom, tileSize) - height / 2
            val tileCount = 1 shl zoom
            // Example: tileSize 256, width 1000 and left 1000 give columns 3 through 7, since
            // floor(1000/256) = 3 and floor(2000/256) = 7.
            val firstX = floor(left / tileSize).toInt()
            val lastX = floor((left + width) / tileSize).toInt()
            val firstY = floor(top / tileSize).toInt()
            val lastY = floor((top + height) / tileSize).toInt()
            val tiles = ArrayList<TileRef>()
            for (ty in firstY..lastY) {
                // Rows outside 0 to 2^zoom−1 lie beyond the Mercator poles and are dropped; only
                // columns wrap.
                if (ty < 0 || ty >= tileCount) continue
                for (tx in firstX..lastX) {
                    // Tiles repeat across the antimeridian
                    val wrappedX = (tx % tileCount + tileCount) % tileCount
                    // x and y give the tile's top-left corner on the canvas.
                    tiles.add(TileRef(TileCoord(zoom, wrappedX, ty), tx * tileSize - left, ty * tileSize - top))
                }
            }
            // Tiles nearest the centre come first
            tiles.sortedBy { hypot(it.x + tileSize / 2 - width / 2, it.y + tileSize / 2 - height / 2) }
        } else {
            emptyList()
        }
    }
    // A new tile list cancels the running load coroutine and starts another for the current view.
    LaunchedEffect(visibleTiles) {
        MapTileCache.load(context, visibleTiles)
    }
    // A tile counts as missing whenever it is absent from the cache, whether still loading or
    // failed. The offline message needs this together with the failure flag.
    val anyTileMissing = visibleTiles.any { MapTileCache.cached(it.coord) == null }
    // The gesture handlers below are installed once with pointerInput(Unit). They call through
    // these updated-state holders so they see the current centre, zoom and labels, not the values
    // from the first composition.
    val panBy = rememberUpdatedState<(Offset) -> Unit> { drag ->
        val worldSize = tileSize * (1 shl zoom)
        // Subtracting the drag moves the centre opposite to the finger, so the map content follows
        // the finger.
        val x = lonToPixelX(centerLon, zoom, tileSize) - drag.x
        val y = latToPixelY(centerLat, zoom, tileSize) - drag.y
        // Inverse Web Mercator: x = 0 maps to −180° and x = worldSize to 180°. y = worldSize/2
        // gives atan(sinh(0)) = 0°, the equator.
        val lon = x / worldSize * 360.0 - 180.0
        val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * y / worldSize))))
        // Setting a pan detaches the view from the route or latest point until the reset button
        // clears it.
        basePan.value = lat to lon
    }
    val zoomBy = rememberUpdatedState<(Int) -> Unit> { delta ->
        drawnZoom.value = (zoom + delta).coerceIn(0, 17)
    }
    val onTap = rememberUpdatedState<(Offset) -> Unit> { tap ->
        val width = canvasSize.value.width.toDouble()
        val height = canvasSize.value.height.toDouble()
        val radius = with(density) { 24.dp.toPx() }
        // Labels are hittable only under the same condition that makes the Canvas draw them.
        val hit = blockScoutLabels.takeIf { showLabels && !followLatest }.orEmpty()
            .map { label ->
                val (x, y) = projectPoint(label.lat, label.lon, centerLat, centerLon, zoom, tileSize, width, height)
                label to hypot(x - tap.x, y - tap.y)
            }
            .filter { it.second <= radius }
            .minByOrNull { it.second }
        pinnedLabel.value = hit?.first
    }

    Box(
        modifier = modifier
            .clip(shape)
            .background(palette.background)
            .onSizeChanged { canvasSize.value = it }
            .semantics {
                contentDescription = testIdTag
            }
            .pointerInput(Unit) {
                // Taps and transforms are detected in separate pointerInput blocks, so double-tap
                // zoom and pinch gestures are recognised independently.
                detectTapGestures(
                    onDoubleTap = { zoomBy.value(1) },
                    onTap = { onTap.value(it) },
                )
            }
            .pointerInput(Unit) {
                // scale starts at 1 on each gesture's first touch and accumulates across its
                // events. It resets to 1 after each step, so pinch factors of 1.5 then 1.5 (2.25)
                // zoom in once and the overshoot is dropped.
                var scale = 1f
                coroutineScope {
                    launch {
                        // requireUnconsumed = false lets this watcher see each gesture's first
                        // touch even if the transform detector consumes it. That way scale
                        // restarts at 1 for every gesture.
                        awaitEachGesture {
                            awaitFirstDown(requireUnconsumed = false)
                            scale = 1f
                        }
                    }
                    // Each event pans by the centroid drag before any zoom step; rotation is
                    // ignored.
                    detectTransformGestures { _, drag, gestureZoom, _ ->
                        panBy.value(drag)
                        // A doubling or halving of the pinch span is one zoom level
                        scale *= gestureZoom
                        if (scale >= 2f) {
                            zoomBy.value(1)
                            scale = 1f
                        } else if (scale <= 0.5f) {
                            zoomBy.value(-1)
                            scale = 1f
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // Reading the tile flow redraws the map once new tiles arrive
            loadedTiles.value
            val width = canvasSize.value.width.toDouble()
            val height = canvasSize.value.height.toDouble()
            val tilePx = tileSize.roundToInt()
            for (tile in visibleTiles) {
                // Tiles not yet in the cache are skipped, leaving the palette background visible
                // in their place.
                val image = MapTileCache.cached(tile.coord) ?: continue
                drawImage(
                    image = image,
                    dstOffset = IntOffset(tile.x.roundToInt(), tile.y.roundToInt()),
                    dstSize = IntSize(tilePx, tilePx),
                    colorFilter = tileColorFilter,
                )
            }
            // Needs at least two points; each segment joins consecutive points in list order.
            for (index in 1 until actualLatLngs.size) {
                val from = projectToCanvas(centerLat, centerLon, zoom, tileSize, width, height, actualLatLngs[index - 1])
                val to = projectToCanvas(centerLat, centerLon, zoom, tileSize, width, height, actualLatLngs[index])
                // Only segments wholly past one edge are skipped. A segment crossing the view
                // diagonally from corner to corner is still drawn.
                if (isSegmentOffscreen(canvasSize, from, to)) continue
                drawLine(routeColor, from, to, strokeWidth = 4.dp.toPx(), cap = StrokeCap.Round)
            }
            if (showLabels && !followLatest) {
                for (label in blockScoutLabels) {
                    // Only labels whose name was measured are drawn, and each layout is centred on
                    // its projected point.
                    val layout = labelLayouts[label.name] ?: continue
                    val (x, y) = projectPoint(label.lat, label.lon, centerLat, centerLon, zoom, tileSize, width, height)
                    drawText(
                        layout,
                        color = palette.labelText,
                        topLeft = Offset(
                            (x - layout.size.width / 2.0).toFloat(),
                            (y - layout.size.height / 2.0).toFloat(),
                        ),
                    )
                }
            }
            if (latest != null) {
                val position = projectToCanvas(centerLat, centerLon, zoom, tileSize, width, height, latest)
                if (accuracyMeters > 0) {
                    // Web Mercator metres per canvas pixel at the latest point's latitude
                    val metersPerPx = 40075016.686 * cos(Math.toRadians(latest.lat)) / (tileSize * (1 shl zoom))
                    drawCircle(
                        routeColor.copy(alpha = 0.15f),
                        radius = (accuracyMeters / metersPerPx).toFloat(),
                        center = position,
                    )
                }
                // Drawn back to front: a shadow shifted 1 dp down, the 8 dp outline, then a 6 dp
                // dot whose colour tells follow mode apart from route view.
                drawCircle(palette.shadow, radius = 9.dp.toPx(), center = position + Offset(0f, 1.dp.toPx()))
                drawCircle(palette.markerOutline, radius = 8.dp.toPx(), center = position)
                drawCircle(
                    if (followLatest) palette.position else palette.finish,
                    radius = 6.dp.toPx(),
                    center = position,
                )
            }
        }
        Column(
            Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
        ) {
            MapButton("+", "Zoom in", palette) { zoomBy.value(1) }
            MapButton("\u2212", "Zoom out", palette) { zoomBy.value(-1) }
            // Shown only when there is something to undo: a manual pan, or a manual zoom outside
            // follow mode.
            if (basePan.value != null || (!followLatest && drawnZoom.value >= 0)) {
                MapButton(
                    "\u25ce",
                    if (followLatest) "Back to the latest position" else "Fit the whole route",
                    palette,
                ) {
                    basePan.value = null
                    // In follow mode the chosen zoom is kept and only the centre snaps back to the
                    // latest point.
                    if (!followLatest) drawnZoom.value = -1
                }
            }
        }
        // The pin card disappears once its label is no longer in blockScoutLabels by equality,
        // even though pinnedLabel still holds it.
        val pinned = pinnedLabel.value?.takeIf { it in blockScoutLabels }
        if (pinned != null) {
            Text(
                "${pinned.name} ${pinned.detail}",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .fillMaxWidth(0.75f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(palette.buttonBackground)
                    .border(0.5.dp, palette.buttonBorder, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                color = palette.buttonContent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
            )
        }
        Text(
            "\u00a9 OpenStreetMap contributors",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .background(palette.attributionBackground)
                .padding(horizontal = 4.dp, vertical = 1.dp),
            color = palette.attributionText,
            fontSize = 9.sp,
        )
        // All three conditions must hold. A failure flag alone, with every visible tile already
        // cached, shows nothing.
        if (tilesFailing.value && anyTileMissing && actualLatLngs.isNotEmpty()) {
            Text(
                offlineFallbackText,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(8.dp)
                    .fillMaxWidth(0.7f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(palette.buttonBackground)
                    .border(0.5.dp, palette.buttonBorder, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                color = palette.buttonContent,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Overlays the empty map until the first point arrives; the background, buttons and
        // attribution are still drawn.
        if (actualLatLngs.isEmpty()) {
            Text(
                "Finding your location\u2026",
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(10.dp))
                    .background(palette.buttonBackground)
                    .border(0.5.dp, palette.buttonBorder, RoundedCornerShape(10.dp))
                    .padding(12.dp),
                color = palette.buttonContent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/** True when both ends of a segment lie more than 50 px beyond the same canvas edge. */
fun isSegmentOffscreen(canvasSize: MutableState<IntSize>, from: Offset, to: Offset): Boolean =
    from.x < -50f && to.x < -50f ||
        from.y < -50f && to.y < -50f ||
        from.x > canvasSize.value.width + 50 && to.x > canvasSize.value.width + 50 ||
        from.y > canvasSize.value.height + 50 && to.y > canvasSize.value.height + 50

/** Canvas position of [point] for a map centred on the given coordinates. */
fun projectToCanvas(
    centerLat: Double,
    centerLon: Double,
    zoom: Int,
    tileSize: Double,
    width: Double,
    height: Double,
    point: GeoPoint,
): Offset {
    // Converts projectPoint's Double pair into the Float Offset that drawing calls take. Labels
    // and taps use projectPoint directly.
    val projected = projectPoint(point.lat, point.lon, centerLat, centerLon, zoom, tileSize, width, height)
    return Offset(projected.first.toFloat(), projected.second.toFloat())
}

/**
 * Example: band 2 in the light theme gives the third light colour, while band −1 or 5 falls back
 * to the standing colour. Being non-composable, this version works wherever the theme flag is
 * passed explicitly.
 */
fun bandColor(band: Int, dark: Boolean): Color =
    if (dark) {
        darkPaceColors.getOrNull(band) ?: darkStandingColor
    } else {
        lightPaceColors.getOrNull(band) ?: lightStandingColor
    }

/**
 * Marked composable, so it can be called only from composable code. It forwards the current
 * premiumDark value to bandColor.
 */
@Composable
fun paceColor(band: Int): Color = bandColor(band, premiumDark)

/**
 * The same colour bandColor returns for any index outside the pace lists, for the current theme.
 */
@Composable
fun standingColor(): Color = if (premiumDark) darkStandingColor else lightStandingColor
