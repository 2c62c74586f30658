/*
 * Calls startVpn and clears serviceStarted whether that call returns or throws.
 */
package unnamed

import com.alvalio.app.blocker.DnsVpnService

class DnsVpnStopJob(private val service: DnsVpnService) {
    suspend fun run() {
        try {
            service.startVpn()
        } finally {
            service.serviceStarted = false
        }
    }
}
