package unnamed

import androidx.compose.ui.geometry.Size as GeometrySize

/** Java reaches Size's getWidth-impl and getHeight-impl (on a size held as its packed long) under names it can spell. */
object Size {
    @JvmStatic
    @JvmName("getWidth_impl")
    fun widthImpl(packedValue: Long): Float = GeometrySize(packedValue).width

    @JvmStatic
    @JvmName("getHeight_impl")
    fun heightImpl(packedValue: Long): Float = GeometrySize(packedValue).height
}
