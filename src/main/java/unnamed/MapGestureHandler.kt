package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sinh

/**
 * Pans and pinch-zooms the map: once the drag passes the touch slop
 * (or a pinch starts), pans move the centre and pinches step the zoom
 * level between 3 and 10, until every pointer is up.
 */
class MapGestureHandler(
    private val touchSlop: Float,
    private val longitudeState: MutableFloatState,
    private val zoomLevel: MutableIntState,
    private val latitudeState: MutableFloatState
) {
    suspend fun AwaitPointerEventScope.handleGestures() {
        // requireUnconsumed = false lets the gesture start even when a child already consumed the
        // down event.
        awaitFirstDown(requireUnconsumed = false)
        var totalDrag = 0f
        var zoomAccum = 1f
        var dragging = false
        var event: PointerEvent = awaitPointerEvent()
        while (true) {
            val zoom = event.calculateZoom()
            val pan = event.calculatePan()
            totalDrag += pan.getDistance()
            // Every pan adds its distance, so back-and-forth motion counts toward the slop. Two or
            // more pointers zooming outside 0.98–1.02 start the gesture before the slop is
            // reached.
            if (!dragging && (totalDrag > touchSlop || (event.changes.size > 1 && abs(zoom - 1f) > 0.02f))) {
                dragging = true
            }
            // `dragging` latches for the rest of this gesture — once a
            // drag has started it keeps running until every pointer is
            // up, so a movement spike below threshold can't end it.
            if (dragging) {
                if (pan != Offset.Zero) {
                    // Dragging the map moves the content by the same
                    // delta, so shift the centre opposite the motion.
                    val cx = MapProjection.lonToX(
                        longitudeState.floatValue.toDouble(),
                        zoomLevel.intValue,
                        256.0
                    )
                    val cy = MapProjection.latToY(
                        latitudeState.floatValue.toDouble(),
                        zoomLevel.intValue,
                        256.0
                    )
                    // This inverts Mercator X: x / world width (2^zoom × 256) × 360 − 180. At zoom
                    // 3 the world is 2048 px wide, so x 1024 gives 0°.
                    longitudeState.floatValue = MathUtil.clamp(
                        (((cx - pan.x) / (2.0.pow(zoomLevel.intValue) * 256.0) * 360.0) - 180.0).toFloat(),
                        -180f,
                        180f
                    )
                    // This inverts Mercator Y: atan(sinh(π − 2π·y/world)). The result is clamped
                    // to ±85°, inside the projection's limit of about 85.05°.
                    latitudeState.floatValue = MathUtil.clamp(
                        Math.toDegrees(
                            atan(
                                sinh(
                                    PI - ((cy - pan.y) * (2 * PI)) / (2.0.pow(zoomLevel.intValue) * 256.0)
                                )
                            )
                        ).toFloat(),
                        -85f,
                        85f
                    )
                }
                // Zoom factors multiply across events. Past 1.7× in or 0.59× out, the level steps
                // by one and the product resets. The pan above used the old level.
                if (zoom != 1f) {
                    zoomAccum *= zoom
                    val bump = when {
                        zoomAccum >= 1.7f -> 1
                        zoomAccum <= 0.59f -> -1
                        else -> 0
                    }
                    if (bump != 0) {
                        zoomLevel.intValue = MathUtil.clampInt(zoomLevel.intValue + bump, 3, 10)
                        zoomAccum = 1f
                    }
                }
                // Consume moved pointers so the gesture stays exclusive.
                event.changes.forEach { if (it.positionChanged()) it.consume() }
            }
            // Only lifting the last pointer ends the gesture. Lifting one finger of a pinch keeps
            // it going.
            if (event.changes.none { it.pressed }) break
            event = awaitPointerEvent()
        }
    }
}
