/*
 * Initializes the store and waits for it to be ready. If blocking is enabled in settings but its
 * VPN service is not running, dispatches a store action, posts a notice and launches a disable
 * job.
 */
package unnamed

import android.content.Context
import com.alvalio.app.blocker.DnsVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SiteBlockCheck(val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppStore.init(context)
        val ready = withTimeoutOrNull(10000L) { AppStore.ready.first { it } }
        // Returns silently when the store is not ready within ten seconds.
        if (ready != true) return
        val settings = AppStore.state.value.settings
        if (settings.enabled && !DnsVpnService.runningState.value) {
            AppStore.dispatch(UiLambdaSwitch(4))
            SiteBlockWatchdog.showNotice(context, "Site blocking was switched off", "Tap to turn it back on.")
            PartnerSync.scope.launch { DisableProtectionJob().run() }
        }
    }
}
