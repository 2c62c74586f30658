package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class SettingsFlowCollector3(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read errors are handed to DataReadErrorHandler before the data is combined.
        val data = viewModel.dataStore.data.catch(DataReadErrorHandler(3, 0, null))
        // Suspends while the flows keep emitting, passing each combined value to the collector.
        combine(data, viewModel.stateFlow, DataCombineTransform(3, null)).collect(ViewModelStateCollector(viewModel))
    }
}
