/*
 * Runs a set of view-model refresh calls when the device is found connected. A callback flow emits
 * once at start if ConnectivityFlow reports a connection, registers that object as the
 * default-network callback, and unregisters it when collection stops. Each emission rechecks the
 * connection through localStore before the five calls run in order.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Watches connectivity and, once the phone is online again, runs the online catch-up actions.
suspend fun CoroutineScope.connectivityObserverTask(
    app: Application,
    viewModel: AppViewModel
) {
    val context = app.applicationContext
    callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = ConnectivityFlow(context)
        if (callback.isConnected()) {
            trySend(Unit)
        }
        manager.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the flow open until the collecting coroutine is cancelled, so the
        // callback stays registered for that long.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.collect {
        // Only recheck and reload if the phone is actually connected.
        if (localStore(app).isConnected()) {
            viewModel.refreshCounts(null)
            viewModel.refine(false)
            viewModel.loadRemoteSettings(app.applicationContext, onboardingRefresh = false)
            viewModel.tryPrepareModel(app.applicationContext)
            viewModel.loadOnboarding(app.applicationContext)
        }
    }
}
