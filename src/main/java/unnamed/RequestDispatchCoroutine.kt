/*
 * Calls fetchOnIoFlagged for the baby's id with false, then clears the flag through visibleState,
 * and only then calls onDone.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

internal class RequestDispatchCoroutine(
    private val context: Context,
    private val request: Baby,
    private val onDone: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun run() {
        ShareSession.fetchOnIoFlagged(this.context, this.request.id, false)
        visibleState.setBabyFlag(false)
        onDone()
    }
}
