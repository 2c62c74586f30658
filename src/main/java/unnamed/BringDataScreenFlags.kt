// The flag setter StateUpdateLambda (kind 6) calls as BringDataScreenKt.writeFlag: writes a Boolean state of the bring-data screen.
@file:JvmName("BringDataScreenKt")
package unnamed

import androidx.compose.runtime.MutableState

fun writeFlag(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
