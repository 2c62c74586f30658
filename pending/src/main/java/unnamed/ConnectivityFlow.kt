/*
 * Streams online state as Booleans into a producer scope until the consumer closes it. run sends
 * the current state, registers a callback for networks with capability 12 and then waits in
 * awaitClose. The callback shares a concurrent key set with emitConnectivity.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConnectivityFlow(private val context: Context) {
    companion object {
        @JvmStatic
        fun emitConnectivity(context: Context, view: ConcurrentHashMap.KeySetView<Any, Boolean>, scope: ProducerScope<Boolean>) {
            // A non-empty set reports true without asking the manager; only an empty set re-checks
            // the active network.
            scope.trySend(if (view.isEmpty()) {
                isOnline(context.getSystemService("connectivity") as? ConnectivityManager)
            } else true)
        }

        private fun isOnline(manager: ConnectivityManager?): Boolean {
            // A missing manager counts as online, as in run's fallback branch.
            if (manager == null) return true
            val activeNetwork = manager.activeNetwork ?: return false
            val caps = manager.getNetworkCapabilities(activeNetwork) ?: return false
            return caps.hasCapability(12)
        }
    }

    suspend fun run(scope: ProducerScope<Boolean>) {
        val connectivityManager = context.getSystemService("connectivity") as? ConnectivityManager
        if (connectivityManager != null) {
            val set = ConcurrentHashMap.newKeySet<Any>()
            val callback = ConnectivityCallback(context, set, scope)
            // The first value is sent before the callback is registered, so the consumer gets one
            // even if no callback ever fires.
            val isOnline = isOnline(context.getSystemService("connectivity") as? ConnectivityManager)
            scope.trySend(isOnline)
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
            scope.awaitClose(CapturingAction(21, connectivityManager, callback))
        } else {
            scope.trySend(true)
            scope.awaitClose(ActionLambda(25))
        }
    }
}
