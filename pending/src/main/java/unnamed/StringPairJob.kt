/*
 * Reads both Compose string states and passes them, with the context and input, to
 * AccountVault.TabIndex, returning its result.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun stringPairJob(
    input: String,
    context: Context,
    state1: MutableState<String>,
    state2: MutableState<String>
): Any? {
    val password = state1.value
    val confirm = state2.value
    return AccountVault.TabIndex(context, password, confirm, input)
}
