/*
 * Builds a manual TemperatureReading when invoked and hands it, with a sharing flag, to a
 * two-argument callback; the public constructor packs typed states into untyped fields that invoke
 * casts back.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST")
class ActionLambda4 private constructor(
    val label: Int,
    val owner: Any?,
    val flag: Any?,
    val valueState: Any?,
    val contextOrValue: Any?,
    val callback: Any?,
    val secondState: Any?,
    val extra: Any?
) : Function0<Unit> {

    /**
     * Always sets label to 5, and since invoke has only an else branch, every label takes the same
     * path.
     */
    constructor(owner: Function2<*, *, *>, contextOrValue: Double?, flag: MutableState<*>, valueState: MutableState<*>, secondState: MutableState<*>, extra: MutableState<*>, callback: MutableState<*>) :
        this(5, owner, flag, valueState, contextOrValue, callback, secondState, extra)

    override fun invoke() {
        when (label) {
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                val doubleValue = contextOrValue as Double
                val value = (flag as MutableState<*>).value as MeasureSite
                val self = valueState as State<Boolean>
                // When valueState is true, the reading is recorded as ADULT with the name "me",
                // and secondState and extra are ignored.
                val ageGroup = if (self.value) AgeGroup.ADULT else (secondState as MutableState<*>).value as AgeGroup
                val name = if (self.value) "me" else ((extra as MutableState<*>).value as String).trim()
                val entry = TemperatureReading(currentTimeMillis, doubleValue, value, ageGroup, name, "manual")
                // Sharing is requested only if both the callback state and valueState are true.
                val shared = (callback as MutableState<*>).value as Boolean && self.value
                (owner as Function2<Any?, Any?, Any?>).invoke(entry, shared)
            }
        }
    }
}
