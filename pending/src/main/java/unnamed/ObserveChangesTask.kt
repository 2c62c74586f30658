/*
 * Copies each value of the repository's day-check flow for a key into userState and reports flow
 * errors as a message.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

suspend fun observeChangesTask(vm: AppViewModel, key: String) {
    val dayCheckFlow = vm.repository2.dayCheckFlow(key)
    dayCheckFlow.catch { e -> 
        vm.showMessage("Error finding existing: ${e.message}")
    }.collect { group ->
        vm.userState = group
    }
}
