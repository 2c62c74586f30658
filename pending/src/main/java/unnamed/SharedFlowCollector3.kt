/*
 * Passes each HealthSyncRepository public state value to a UserStateCollector.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

private class SharedFlowCollector3(private val viewModel: AppViewModel) {
    suspend fun run() {
        HealthSyncRepository.publicState.collect(UserStateCollector(5, viewModel))
    }
}
