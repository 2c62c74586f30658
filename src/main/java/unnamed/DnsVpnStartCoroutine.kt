/*
 * Suspends while DnsVpnService's companion observes settings for the given service.
 */
package unnamed

import com.alvalio.app.blocker.DnsVpnService

@Suppress("unused")
suspend fun dnsVpnStartCoroutine(service: DnsVpnService) {
    DnsVpnService.Companion.observeSettings(service)
}
