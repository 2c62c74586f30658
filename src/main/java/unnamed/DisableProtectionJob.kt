/*
 * Queues a PROTECTION_OFF check-in only when the connection check passes and the partner link asks
 * to be told.
 */
package unnamed

class DisableProtectionJob {
    suspend fun run() {
        if (!PartnerSync.checkConnection()) return
        val state = AppStore.state.value
        val link = state.partnerLink
        if (link?.tellOnProtectionOff == true) {
            PartnerSync.queueCheckIn(PartnerPending.PROTECTION_OFF)
        }
    }
}
