package unnamed

import com.alvalio.app.blocker.DnsVpnService

/** The bodies DnsVpnService launches, as its lambda classes call them. */
suspend fun DnsVpnService.Companion.periodicCleanup(service: DnsVpnService): Unit = service.periodicLogFlush()
suspend fun DnsVpnService.Companion.observeSettings(service: DnsVpnService): Unit = service.observeSettings()
