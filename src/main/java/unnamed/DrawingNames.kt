// Names the drawing helpers and composables call, pointed at what holds them (library classes and the app's helpers).
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Tap detection for the app's untyped state lambdas (UiStateLambda): each tap's Offset goes to the lambda. */
suspend fun PointerInputScope.detectTapGestures(onDoubleTap: (Any?) -> Any, onTap: (Any?) -> Any) =
    detectTapGestures(onDoubleTap = { onDoubleTap(it) }, onTap = { onTap(it) })

/** A legal text line's colour: bullet lines in the consent bullets' purple, others in the primary text colour. */
@Composable
fun SpacerComposables.lineColor(isBullet: Boolean): Color = if (isBullet) purpleText else textPrimary

/** The given fraction of the canvas width, in pixels. */
fun DrawScope.widthFraction(fraction: Float): Float = VectorPathUtils.widthFraction(this, fraction)

/** A point at a fraction [yNorm] of the canvas height and an x already in pixels. */
fun DrawScope.offsetFromSizeFraction(yNorm: Float, xPx: Float): Offset = Offset(xPx, size.height * yNorm)

/** The state the right-now card reads (the app state). */
typealias UserState = AppState

/** Renders the lazy list's item at an index (the item content classes implement it). */
interface ItemRenderer4 {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int)
}

/** A verse row of a Bible text search's results (book, chapter, verse, text). */
typealias VerseItem = SearchHit
