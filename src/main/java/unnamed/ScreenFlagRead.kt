// A screen's Boolean state read, as StateUpdateAction reads it.
package unnamed

import androidx.compose.runtime.State

/** Reads a Boolean state of a screen (StateUpdateAction's case 21 flips it); the reading twin of writeFlag. */
fun readFlag(state: State<Boolean>): Boolean = state.value
