/*
 * Each branch casts arg and state.value to the types it expects, so a mismatch throws
 * ClassCastException. Every kind other than 1 to 4 takes the else branch.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

// State-backed lambdas; [kind] selects which one this instance is.
class UiStateLambda(private val state: State<*>, private val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any = when (kind) {
        1 -> {
            val pair = arg as Pair<*, *>
            val key = pair.first as String
            val label = pair.second as String
            // Example: state {"city" to " "} with arg ("city", "City") gives "City:" and a dash; a
            // missing key acts as blank.
            val value = (state.value as Map<*, *>)[key] as String? ?: ""
            // Blank values are shown as an em dash.
            label + ":\n" + (if (value.isBlank()) "\u2014" else value)
        }
        2 -> {
            val scope = arg as GraphicsLayerScope
            scope.rotationY = (state.value as Number).toFloat()
            // Scaling by density keeps the perspective of the Y rotation alike across screen
            // densities.
            scope.cameraDistance = scope.density * 12.0f
            Unit
        }
        3 -> {
            (state.value as (Boolean) -> Unit)(arg as Boolean)
            Unit
        }
        // This kind ignores arg and always passes 1.
        4 -> {
            (state.value as (Int) -> Unit)(1)
            Unit
        }
        else -> {
            (state.value as (Offset) -> Unit)(arg as Offset)
            Unit
        }
    }
}
