/*
 * Finishes onboarding by saving the collected choices to DataStore. For female users who are not
 * postmenopausal and have a uid, it then starts SaveBibleSelection in the background. It schedules
 * the daily reminder, posts the welcome reward message and, if the user is signed in, launches the
 * startup coroutine. The launched work runs in viewModelScope and is not awaited, so run returns
 * without waiting for it.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardWelcomeJob(
    private val viewModel: AppViewModel,
    private val gender: Gender,
    private val menopauseStage: MenopauseStage,
    private val ownerUid: String,
    private val streakDays: Int,
    private val rewardCount: Int,
    private val reminderTime: ReminderTime,
    private val displayName: String,
    private val lifeStage: Int,
    private val faithStage: ChurchGrowthStage,
    private val faithTradition: Denomination,
    private val contentMode: JourneyMode,
    private val userGoals: Set<String>,
    private val cycleRegularity: CycleType,
    private val cycleGoal: CycleGoal
) {
    suspend fun run() {
            // Later steps start only after these choices are persisted; if the write fails, it
            // throws and skips all of them.
            viewModel.dataStore.edit(
                OnboardingPreferencesWriter(
                    menopauseStage,
                    displayName,
                    gender,
                    streakDays,
                    rewardCount,
                    ownerUid,
                    lifeStage,
                    faithStage,
                    faithTradition,
                    contentMode,
                    userGoals,
                    cycleRegularity,
                    cycleGoal,
                    reminderTime
                )
            )
            if (gender == Gender.FEMALE && menopauseStage != MenopauseStage.POSTMENOPAUSE) {
                if (ownerUid.isNotBlank()) {
                    // This runs on Dispatchers.Default as a child of viewModelScope, so cancelling
                    // the caller of run does not stop it.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Default,
                        block = SaveBibleSelection(
                            streakDays,
                            rewardCount,
                            null,
                            viewModel,
                            ownerUid
                        )
                    )
                }
            }
            AlvaLioServices.scheduleDailyReminder(viewModel.appContext, reminderTime)
            viewModel.messages(
                RewardEvent(
                    transactionAmount = 25,
                    resultMessage = "Welcome gift: +1 Streak Shield \uD83D\uDEE1\uFE0F",
                    gestureText = "\uD83C\uDF81",
                    shouldRefresh = true,
                    coinsEarned = 1
                )
            )

            // Sign-in is read once at this point, so signing in afterwards does not trigger the
            // startup coroutine from here.
            if (AccountVault.state.value.isSignedIn) {
                viewModel.viewModelScope.launch(block = AppStartupCoroutine(null, viewModel))
            }
    }

}
