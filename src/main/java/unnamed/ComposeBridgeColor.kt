package unnamed

import androidx.compose.ui.graphics.Color as GraphicsColor

/**
 * Java reaches Color's toString-impl and equals-impl0 (on a colour held as its packed long) and the
 * Companion's White and Black getters under names it can spell.
 */
class Color private constructor() {
    companion object {
        @JvmStatic
        @JvmName("toString_impl")
        fun toStringImpl(value: Long): String = GraphicsColor(value.toULong()).toString()

        @JvmStatic
        @JvmName("equals_impl0")
        fun equalsImpl0(first: Long, second: Long): Boolean = GraphicsColor(first.toULong()) == GraphicsColor(second.toULong())

        @get:JvmName("getWhite_0d7_KjU")
        val White: GraphicsColor get() = GraphicsColor.White

        @get:JvmName("getBlack_0d7_KjU")
        val Black: GraphicsColor get() = GraphicsColor.Black
    }
}
