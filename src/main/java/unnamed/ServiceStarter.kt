/*
 * Applies the stored enabled setting. When it is off, the watchdog is cancelled; when it is on,
 * the watchdog is scheduled and the VPN service starts unless it is stopped or prepareVpn returns
 * non-null.
 */
package unnamed

import android.content.Context

class ServiceStarter(private val context: Context) {
    fun start() {
        val settings = AppStore.state.value.settings
        if (!settings.enabled) {
            SiteBlockWatchdog.cancelWatchdog(context)
            return
        }
        SiteBlockWatchdog.scheduleWatchdog(context)
        if (!settings.vpnStopped && SiteBlockWatchdog.prepareVpn(context) == null) {
            SiteBlockWatchdog.startVpnService(context)
        }
    }
}
