@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import java.util.Collections
import java.util.Objects

/** Small shared helpers for enum codes, strings, state and path building. */
object UiHelpers {
    /** Name for an alignment code (1-based). */
    fun alignmentName(value: Int): String = when (value) {
        // Codes start at 1; 0 and any other unlisted value throw NullPointerException.
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }

    const val DEFAULT_LEVEL = 1

    /** Name for a consistency code (1-based). */
    @JvmStatic
    fun consistencyName(value: Int): String = when (value) {
        // Valid codes are 1 to 5; anything else throws NullPointerException.
        1 -> "DRY"
        2 -> "STICKY"
        3 -> "CREAMY"
        4 -> "WATERY"
        5 -> "EGG_WHITE"
        else -> throw NullPointerException()
    }

    /** Name for a protection code (1-based). */
    @JvmStatic
    fun protectionName(value: Int): String = when (value) {
        // Valid codes are 1 to 3; anything else throws NullPointerException.
        1 -> "NONE"
        2 -> "PROTECTED"
        3 -> "UNPROTECTED"
        else -> throw NullPointerException()
    }

    /** Name for a free/held/slipped code (1-based). */
    fun gripName(value: Int): String = when (value) {
        1 -> "FREE"
        2 -> "HELD"
        3 -> "SLIPPED"
        else -> throw NullPointerException()
    }

    /** Maps a compression method number (0, 8 or 99) to its 1-based code. */
    fun compressionFromCode(code: Int): Int {
        // Every code from EnumCodes.all(3) must be 1 to 3, otherwise NullPointerException. For
        // example, input 8 returns 2.
        for (method in StringFormats.values(3)) {
            val methodNumber = when (method) {
                1 -> 0
                2 -> 8
                3 -> 99
                else -> throw NullPointerException()
            }
            if (methodNumber == code) {
                return method
            }
        }
        // Reached when [code] matches none of 0, 8 or 99.
        throw CodedIOException("Unknown compression method", 4)
    }

    /** Returns [value] when it is one of the codes 1 to 4. */
    fun compressionToIndex(value: Int): Int = when (value) {
        // Identity for 1 to 4, so this works only as a range check.
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    /** Human-readable label for a consistency code (1-based). */
    fun consistencyLabel(level: Int): String = when (level) {
        1 -> "Dry"
        2 -> "Sticky"
        3 -> "Creamy"
        4 -> "Watery"
        5 -> "Egg white (stretchy)"
        else -> throw NullPointerException()
    }

    /** Human-readable label for a protection code (1-based). */
    fun protectionLabel(level: Int): String = when (level) {
        1 -> "None"
        2 -> "Protected"
        3 -> "Unprotected"
        else -> throw NullPointerException()
    }

    /** Human-readable label for a free/held/slipped code (1-based). */
    fun gripLabel(level: Int): String = when (level) {
        1 -> "Stayed free"
        2 -> "Held strong"
        3 -> "Slipped"
        else -> throw NullPointerException()
    }

    /** Adds the hash of [color] to [hash] and multiplies the sum by [multiplier]. */
    fun combineHash(hash: Int, multiplier: Int, color: Color): Int {
        // Int arithmetic wraps silently on overflow. For example, hash 1 and multiplier 31 give
        // (colorHash + 1) * 31.
        return (color.hashCode() + hash) * multiplier
    }

    /**
     * Sets the measure policy and the resolved composition locals on the node being
     * composed, and returns the composite-key-hash setter.
     */
    @JvmStatic
    fun updateNodeParams(
        companion: ComposeUiNode.Companion,
        composer: Composer,
        policy: MeasurePolicy,
        localsComposer: Composer,
        locals: CompositionLocalMap
    ): ComposeUiNode.(Int) -> Unit {
        // The policy goes through [composer] and the locals through [localsComposer]; both are
        // applied to the current node.
        Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
        // The key-hash setter is returned, not applied; the caller must invoke it.
        return companion.SetCompositeKeyHash
    }

    /**
     * Creates a mutable state (with the default policy when bit 2 of [mask] is set)
     * and stores it as the composer's remembered value.
     */
    fun rememberState(current: Boolean, policy: SnapshotMutationPolicy<Boolean>?, mask: Int, marker: Any?, composer: Composer): MutableState<Boolean> {
        // When the mask bit is clear, [policy] must be non-null or !! throws.
        val state = if ((mask and 2) != 0) mutableStateOf(current) else mutableStateOf(current, policy!!)
        // Replaces whatever value the composer remembered at this slot.
        composer.updateRememberedValue(state)
        return state
    }

    /** Starts a new PathBuilder: move, horizontal line, relative vertical line, horizontal line. */
    fun buildStepPath(a: Float, b: Float, c: Float, d: Float, e: Float): androidx.compose.ui.graphics.vector.PathBuilder =
        androidx.compose.ui.graphics.vector.PathBuilder().apply { moveTo(a, b); horizontalLineTo(c); verticalLineToRelative(d); horizontalLineTo(e) }

    /** Drops [start] characters from the front and [end] characters from the back of [token]. */
    @JvmStatic
    fun trimSuffix(end: Int, start: Int, token: String): String = token.substring(start, token.length - end)

    /** Concatenates four strings via StringBuilder. */
    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String =
        StringBuilder(a).append(b).append(c).append(d).toString()

    /** Concatenate a prefix with the contents of a StringBuilder. */
    @JvmStatic
    fun prependBuilder(builder: StringBuilder, prefix: String): String =
        StringBuilder(prefix).append(builder).toString()

    /** Append a list and a tail text to a StringBuilder and return its text. */
    @JvmStatic
    fun appendListAndText(sb: StringBuilder, list: List<Any>, tail: String): String {
        sb.append(list); sb.append(tail); return sb.toString()
    }

    /** Build a StringBuilder initialised with a value followed by a tail. */
    @JvmStatic
    fun newBuilderOf(head: String, tail: String): StringBuilder = StringBuilder().append(head).append(tail)

    /** Adds relative horizontal, relative vertical and absolute horizontal lines, closes the path and returns its nodes. */
    fun closePathHorizontal(b: androidx.compose.ui.graphics.vector.PathBuilder, dx: Float, dy: Float, backX: Float): List<androidx.compose.ui.graphics.vector.PathNode> {
        // From (x, y), these three calls end at (backX, y + dy) before close returns to the
        // subpath start.
        b.horizontalLineToRelative(dx)
        b.verticalLineToRelative(dy)
        b.horizontalLineTo(backX)
        b.close()
        return b.nodes
    }

    /** Adds a relative reflective curve, closes the path and returns its nodes. */
    fun closeCurvePath(b: androidx.compose.ui.graphics.vector.PathBuilder, dx: Float, dy: Float, p1: Float, p2: Float): List<androidx.compose.ui.graphics.vector.PathNode> {
        // dx and dy are the second control-point offset and p1, p2 the end offset. The first
        // control point mirrors the previous curve's second one.
        b.reflectiveCurveToRelative(dx, dy, p1, p2)
        b.close()
        return b.nodes
    }

    /** Unmodifiable two-element list; both elements must be non-null. */
    fun pairAsList(a: Any?, b: Any?): List<Any> {
        val items = arrayOf(a, b)
        val list = ArrayList<Any>(2)
        for (item in items) {
            // A null element throws NullPointerException before the list is returned. The wrapper
            // rejects later changes.
            list.add(Objects.requireNonNull<Any>(item))
        }
        return Collections.unmodifiableList(list)
    }

    /** Relative horizontal, absolute vertical, then absolute horizontal line. */
    fun addSegmentHVH(b: androidx.compose.ui.graphics.vector.PathBuilder, midX: Float, lastY: Float, xNear: Float) {
        b.horizontalLineToRelative(midX)
        // lastY is an absolute y, while midX was a relative x offset.
        b.verticalLineTo(lastY)
        b.horizontalLineTo(xNear)
    }

    /** Absolute horizontal, relative line, then relative horizontal line. */
    fun addSegmentHLH(b: androidx.compose.ui.graphics.vector.PathBuilder, absX: Float, dx: Float, dy: Float, endDx: Float) {
        b.horizontalLineTo(absX)
        b.lineToRelative(dx, dy)
        b.horizontalLineToRelative(endDx)
    }

    /** VHV segment with absolute coordinates. */
    fun addSegmentVHV(b: androidx.compose.ui.graphics.vector.PathBuilder, dn: Float, start: Float, top: Float) {
        b.verticalLineTo(dn)
        b.horizontalLineTo(start)
        b.verticalLineTo(top)
    }

    /** VLH segment where an absolute line-to sits between relative vertical and horizontal lines. */
    fun addSegmentVLH(b: androidx.compose.ui.graphics.vector.PathBuilder, dxDelta: Float, dy: Float, endY: Float, endX: Float) {
        // dxDelta is used as a vertical offset.
        b.verticalLineToRelative(dxDelta)
        // dy is used as the absolute x and endY as the absolute y.
        b.lineTo(dy, endY)
        b.horizontalLineToRelative(endX)
    }

    /** VLC segment — a relative vertical line, a relative line, then close. */
    fun addSegmentVLC(b: androidx.compose.ui.graphics.vector.PathBuilder, lengthX: Float, lengthY: Float, segmentIx: Float) {
        // lengthX is a vertical offset; the next line uses lengthY as dx and segmentIx as dy.
        b.verticalLineToRelative(lengthX)
        b.lineToRelative(lengthY, segmentIx)
        b.close()
    }

    /** VHL segment — vertical, horizontal, then oblique line. */
    fun addSegmentVHL(b: androidx.compose.ui.graphics.vector.PathBuilder, k: Float, length: Float, endY: Float, factorIx: Float) {
        b.verticalLineTo(k)
        b.horizontalLineToRelative(length)
        // endY is used as dx and factorIx as dy.
        b.lineToRelative(endY, factorIx)
    }

    /** LVH segment — an oblique line followed by vertical and horizontal segments. */
    fun addSegmentLVH(b: androidx.compose.ui.graphics.vector.PathBuilder, dx: Float, dy: Float, prevNr: Float, k3: Float) {
        b.lineToRelative(dx, dy)
        // prevNr is an absolute y and k3 an absolute x.
        b.verticalLineTo(prevNr)
        b.horizontalLineTo(k3)
    }

    /** VCMV segment — vertical and close, then a fresh M-to and v. */
    fun addSegmentVCMV(b: androidx.compose.ui.graphics.vector.PathBuilder, n: Float, mx: Float, my: Float, endX: Float) {
        b.verticalLineTo(n)
        b.close()
        // The move starts a new subpath after the close; endX is then used as an absolute y.
        b.moveTo(mx, my)
        b.verticalLineTo(endX)
    }

    /** Relative vertical line, relative line, absolute vertical line, then close. */
    fun addSegmentVLVC(b: androidx.compose.ui.graphics.vector.PathBuilder, dxPos: Float, dxNeg: Float, dxRemaining: Float, endYOffset: Float) {
        b.verticalLineToRelative(dxPos)
        // dxNeg is dx and dxRemaining is dy; endYOffset is then an absolute y.
        b.lineToRelative(dxNeg, dxRemaining)
        b.verticalLineTo(endYOffset)
        b.close()
    }
}
