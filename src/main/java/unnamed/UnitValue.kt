// kotlin.Unit under the name the Java lambda classes return it by (UnitValue.INSTANCE).
package unnamed

class UnitValue private constructor() {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
    }
}
