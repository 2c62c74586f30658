// Names that the k1 part's pending files (session 12) call, pointed at what the build holds.
package unnamed

import androidx.compose.runtime.State

/** Reads a Boolean state of a screen (StateUpdateAction's case 21 flips it); the reading twin of writeFlag. */
fun readFlag(state: State<Boolean>): Boolean = state.value
