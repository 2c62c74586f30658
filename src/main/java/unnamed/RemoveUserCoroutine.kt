/*
 * Sends a "remove" action carrying the member's uid and stores whatever errorMessage derives from
 * the response in state.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class RemoveUserCoroutine(
    private val member: SafetyMember,
    private val state: MutableState<String?>,
) {
    suspend fun run() {
        val uid = member.uid
        state.value = errorMessage(
            SafetySharing.request(
                SafetySharing.newActionObject("remove").put("uid", uid)
            )
        )
    }
}
