// The flag setter StateUpdateLambda (kind 6) calls as BringDataScreenKt.writeFlag: writes a Boolean state of the bring-data screen.
@file:JvmName("BringDataScreenKt")
package unnamed

import androidx.compose.runtime.MutableState

fun writeFlag(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}

/** The locked-file dialog's Cancel button: it drops the file waiting for its password. */
@androidx.compose.runtime.Composable
fun <T> showDialogDismissButton(pending: androidx.compose.runtime.MutableState<T?>): Any =
    androidx.compose.material3.TextButton(onClick = { pending.value = null }) { androidx.compose.material3.Text("Cancel") }

/** The found-data dialog's Cancel button: it drops what was found. */
@androidx.compose.runtime.Composable
fun <T> showResultDismissButton(result: androidx.compose.runtime.MutableState<T?>): Any =
    androidx.compose.material3.TextButton(onClick = { result.value = null }) { androidx.compose.material3.Text("Cancel") }
