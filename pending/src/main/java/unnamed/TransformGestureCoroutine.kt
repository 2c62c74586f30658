/*
 * Recognises pan and pinch gestures within a pointer input scope and reports them through
 * callbacks. After the first down, each event adds its pan length to a running distance. Once that
 * passes slop, or a multi-touch event scales by more than 2%, the gesture is locked in. From then
 * on, pan deltas go to the pan callback, scale is folded into discrete zoom steps and moved
 * pointers are consumed. The loop ends when an event carries no changes or no pointer is still
 * pressed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.coroutines.Continuation

class TransformGestureCoroutine(val slop: Float, val pan: State<TwoArgSuspendFunction>, val zoom: State<Function1<Int, Unit>>, continuation: Continuation<Unit>?) : ArityLambda(2, continuation), TwoArgSuspendFunction {

    /**
     * Holds the AwaitPointerEventScope given to create, which invokeSuspend needs in order to
     * await events.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val coroutine = TransformGestureCoroutine(slop, pan, zoom, completion as Continuation<Unit>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AwaitPointerEventScope, p2 as Continuation<Unit>) as TransformGestureCoroutine).invokeSuspend(Unit)
    }

    override suspend fun invokeSuspend(result: Any?) {
        val pointerScope = scope as AwaitPointerEventScope
        // With requireUnconsumed false, a down already consumed by another handler still starts
        // tracking.
        pointerScope.awaitFirstDown(requireUnconsumed = false)
        var zoomValue = 1.0f
        var distance = 0.0f
        var pressed = 0
        var event = pointerScope.awaitPointerEvent()
        while (true) {
            val calculateZoom = event.calculateZoom()
            val calculatePan = event.calculatePan()
            distance += calculatePan.getDistance()
            // pressed never returns to 0 within one gesture, so later small movements keep
            // reporting.
            if (pressed == 0 && (distance > slop || (event.changes.size > 1 && Math.abs(calculateZoom - 1.0f) > 0.02f))) {
                pressed = 1
            }
            if (pressed != 0) {
                if (calculatePan != Offset.Zero) {
                    val onPan = pan.value
                    onPan.invoke(calculatePan.x, calculatePan.y)
                }
                if (calculateZoom != 1.0f) {
                    // The accumulated scale is reported as one zoom step in or out, then reset
                    zoomValue *= calculateZoom
                    // For example, scales of 1.3 then 1.4 multiply to 1.82, which reaches 1.7 and
                    // sends 1. A single 0.5 falls to 0.59 or below and sends -1. A product of 1.2
                    // sends nothing and keeps accumulating.
                    val i = if (zoomValue >= 1.7f) 1 else if (zoomValue <= 0.59f) -1 else 0
                    if (i != 0) {
                        zoom.value.invoke(i)
                        zoomValue = 1.0f
                    }
                }
                for (change in event.changes) {
                    if (change.positionChanged()) {
                        change.consume()
                    }
                }
            }
            val changes = event.changes
            if (changes.isEmpty()) {
                return
            }
            val iterator = changes.iterator()
            var anyPressed = false
            while (iterator.hasNext()) {
                if (iterator.next().pressed) {
                    anyPressed = true
                    break
                }
            }
            if (!anyPressed) {
                return
            }
            event = pointerScope.awaitPointerEvent()
        }
    }
}
