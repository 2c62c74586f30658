/*
 * Returns a new MutableState seeded from one field of state, chosen by index. Index 3 reads b, and
 * any index above 6 reads i. Each call creates a separate state object.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class StateFieldSupplier(
    val state: ProgressRecord,
    val index: Int,
) : ActionCallback2 {

    override operator fun invoke(): Any {
        return when (index) {
            0 -> mutableStateOf(state.c)
            1 -> mutableStateOf(state.d)
            2 -> mutableStateOf(state.e)
            3 -> mutableStateOf(state.b)
            4 -> mutableStateOf(state.f)
            5 -> mutableStateOf(state.g)
            6 -> mutableStateOf(state.h)
            else -> mutableStateOf(state.i)
        }
    }
}
