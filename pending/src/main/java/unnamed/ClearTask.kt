package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

private suspend fun clearTask(vm: AppViewModel, uid: String) {
    // A stream error stores a default AlvaLioState and ends collection.
    vm.repository.observeState(uid).catch { emit(AlvaLioState()) }.collect { vm.updateState { copy(localState = it) } }
}
