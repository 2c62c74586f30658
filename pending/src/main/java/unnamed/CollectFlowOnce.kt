/*
 * Emits the result of one dailyMissionFlow call and stores it in dailyMission.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.flow

internal suspend fun AppViewModel.collectFlowOnce() {
    flow { emit(repository.dailyMissionFlow()) }.collect { mission -> dailyMission.value = mission }
}
