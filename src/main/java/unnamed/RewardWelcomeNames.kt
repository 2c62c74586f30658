// Names that RewardWelcomeJob (onboarding's save) and SaveBibleSelection (the onboarding's period save) call.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The welcome gift's reward: [transactionAmount] points under [resultMessage], [gestureText] its emoji. */
@Suppress("UNUSED_PARAMETER")
fun RewardEvent(transactionAmount: Int, resultMessage: String, gestureText: String, shouldRefresh: Boolean, coinsEarned: Int?): RewardEvent =
    RewardEvent(transactionAmount, resultMessage, gestureText, shouldRefresh)

/** True when an account is signed in. */
internal val AccountVault.AccountInfo.isSignedIn: Boolean get() = signedIn

/** The startup work (the cloud backup) as a coroutine body. */
@Suppress("UNUSED_PARAMETER")
fun AppStartupCoroutine(completion: Continuation<*>?, viewModel: AppViewModel): suspend CoroutineScope.() -> Unit =
    { AppStartupCoroutine(viewModel).invoke(this) }

/** The period save as a coroutine body: cycle length, period length and the last period's start (yyyy-MM-dd). */
@Suppress("UNUSED_PARAMETER")
fun SaveBibleSelection(cycleLength: Int, periodLength: Int, completion: Continuation<*>?, viewModel: AppViewModel, lastPeriod: String): suspend CoroutineScope.() -> Unit =
    { SaveBibleSelection(cycleLength, periodLength, viewModel, lastPeriod).invoke() }

/** The profile's cycle length, period length and last period start, which SaveBibleSelection falls back to. */
internal val UserProfile.book: Int get() = cycleLength
internal val UserProfile.chapter: Int get() = periodLength
internal val UserProfile.translation: String get() = lastPeriodStart

/** The period starts to add to the history: the last period's start when it is a date (yyyy-MM-dd). */
@Suppress("UNUSED_PARAMETER")
fun AppViewModel.Companion.buildWeekWindow(viewModel: AppViewModel, lastPeriod: String, cycleLength: Int, periodLength: Int): List<String> =
    listOf(lastPeriod).filter { it.length == 10 }

/** Adds [starts] to the period history as logging a period does (PeriodPreferencesUpdater). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SaveSelectionTransform(viewModel: AppViewModel, starts: List<String>, completion: Continuation<*>?): suspend (MutablePreferences) -> Unit =
    PeriodPreferencesUpdater(starts, CounterBox(), emptyList<DayRange>(), DisplayNameHolder(), null) as suspend (MutablePreferences) -> Unit

/** OnboardingPreferencesWriter as an edit block. */
@Suppress("UNCHECKED_CAST")
fun OnboardingPreferencesWriter(
    lifeStage: MenopauseStage, userName: String, gender: Gender, cycleLength: Int, periodLength: Int, lastPeriod: String,
    stepGoal: Int, faithStage: ChurchGrowthStage, faithTradition: Denomination, contentMode: JourneyMode, userGoals: Set<String>,
    cycleRegularity: CycleType, cycleGoal: CycleGoal, reminderTime: ReminderTime,
): suspend (MutablePreferences) -> Unit = OnboardingPreferencesWriter(
    lifeStage, userName, gender, cycleLength, periodLength, lastPeriod, stepGoal, faithStage, faithTradition, contentMode, userGoals,
    cycleRegularity, cycleGoal, reminderTime, null,
) as suspend (MutablePreferences) -> Unit
