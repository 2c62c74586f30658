/*
 * Makes a Compose state whose start value depends on kind: 0 picks a route string from the flag;
 * any other kind stores the flag itself.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StateFactory2(private val argument: Boolean, private val kind: Int) : () -> MutableState<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MutableState<Any?> = when (kind) {
        0 -> mutableStateOf(if (argument) "signin" else "home")
        else -> mutableStateOf(argument)
    }
}
