package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class SettingsFlowCollector3(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A read error ends the stored data with empty preferences, as the app's other stores do.
        val data = viewModel.dataStore.data.catch { EmptyPreferencesFlow(this, it) }
        // Suspends while the flows keep emitting, passing each combined value to the collector.
        combine(data, viewModel.stateFlow) { prefs, _ -> prefs }.collect(PreferencesStateCollector(viewModel))
    }
}
