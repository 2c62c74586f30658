package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

class CheckInAction(
    private val viewModel: AppViewModel,
    private val checkIn: CheckIn2,
    private val tag: String,
    private val text: String,
    private val dates: Set<Any?>,
    private val state: UiState
) {
    suspend operator fun CoroutineScope.invoke() {
        val isFirstCheckIn = BooleanFlag()
        val hasChanged = BooleanFlag()
        val message = DisplayNameHolder()
        // Starts empty, so the insight is set to an empty string unless the save action assigns
        // one.
        message.value = ""
        val streak = IntBox()
        val bonus = IntBox()
        val saveAction = CheckInSaveAction(
            isFirstCheckIn, hasChanged, this@CheckInAction.checkIn, message,
            streak, this@CheckInAction.tag, this@CheckInAction.text,
            this@CheckInAction.dates, this@CheckInAction.state, bonus
        )
        viewModel.applyProgressReward("Checked in", "📝", saveAction)
        run {
            val stateFlow = viewModel.uiState
            // Retries until the state is swapped without overwriting a concurrent update; only
            // the check-in insight changes.
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, value.copy(lastCheckInInsight = message.value as String))) break
            }
        }
        val bonusDays = bonus.value
        // A streak reward is only sent when the save action left a positive bonus.
        if (bonusDays > 0) {
            val streakMessage = StringFormats.concat(streak.value, "-day check-in streak!")
            viewModel.messages(RewardEvent(bonusDays, streakMessage, "📈", true, 1))
        }
        // The headline only refreshes when the save action reported a change.
        if (hasChanged.value) {
            viewModel.updateHeadline(true)
        }
    }
}
