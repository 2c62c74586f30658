// Offset's box-impl, plus, minus, getX-impl and getY-impl (JVM names with '-') under names Java can spell, as PoseBoundsCalculator calls them.
package unnamed

import androidx.compose.ui.geometry.Offset

object OffsetBridge {
    @JvmStatic @JvmName("box_impl") fun box(value: Offset): Any = value

    @JvmStatic @JvmName("plus_MK_Hz9U") fun plus(a: Offset, b: Offset): Offset = a + b

    @JvmStatic @JvmName("minus_MK_Hz9U") fun minus(a: Offset, b: Offset): Offset = a - b

    @JvmStatic @JvmName("getX_impl") fun x(value: Offset): Float = value.x

    @JvmStatic @JvmName("getY_impl") fun y(value: Offset): Float = value.y
}
