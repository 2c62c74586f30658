/*
 * Collects the repository's connectivity flow and hands each status to the view model; an upstream
 * error goes to onConnectivityError, which ends collection.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

class ConnectivityWatchJob(private val model: AppViewModel) {
    suspend fun run() {
        model.repository2.connectivityMonitor(100L)
            .catch { model.onConnectivityError(it) }
            .collect { status -> model.onConnectivityChanged(status) }
    }
}
