/*
 * Suspend wrapper that runs periodic cleanup for the given service instance.
 */
package unnamed

import com.alvalio.app.blocker.DnsVpnService

suspend fun DnsVpnServiceRunner(service: DnsVpnService) {
    DnsVpnService.periodicCleanup(service)
}
