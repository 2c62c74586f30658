/*
 * Turns a status number into a partner-link label and writes it through the repository, ignoring
 * any failure.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun AppViewModel.setRequestStatusLabel(requestId: String, status: Int) {
    try {
        // status is 1-based
        repository.updatePartnerLinkStatus(requestId, when (status) {
            // For example 3 writes ACTIVE, while 0 or 6 throw before any write and the catch
            // absorbs it.
            1 -> "PENDING"
            2 -> "ACCEPTED"
            3 -> "ACTIVE"
            4 -> "PAUSED"
            5 -> "REVOKED"
            else -> throw NullPointerException()
        })
    } catch (e: Exception) {
        // Failures are ignored
    }
}
