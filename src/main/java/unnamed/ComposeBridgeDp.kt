package unnamed

import androidx.compose.ui.unit.Dp as UnitDp

/** Java reaches Dp's constructor-impl (a Dp's value, held as a bare float) under a name it can spell. */
object Dp {
    @JvmStatic
    @JvmName("constructor_impl")
    fun constructorImpl(value: Float): Float = UnitDp(value).value
}
