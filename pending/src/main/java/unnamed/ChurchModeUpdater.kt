/*
 * Sets churchModeUnlocked to true only when plan access and code validation both succeed.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

suspend fun kotlinx.coroutines.CoroutineScope.run(model: AppViewModel, code: String) {
    // Because of &&, the code is not validated when plan access fails.
    val ok = PlanAccess.isAccessibleNow(model.uiState.value.user, AiQuota.CHURCH) &&
        model.repository2.validateCode(code)
    model.challengeState.update { it.copy(churchModeUnlocked = ok) }
}
