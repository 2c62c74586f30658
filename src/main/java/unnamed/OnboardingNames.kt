// Names the onboarding pieces call: the finisher's save and route calls, and the dispatchers behind OnboardingScreenComposablesKt's label lambdas.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.alvalio.app.data.AppViewModel

/** The finisher's topic call: each value it passes ("walk", "faith", "cycle", "mens_health", "bring_data") is a route of the table, opened on the nav host. */
fun AppViewModel.logEvent(route: String) = openRoute(route)

/**
 * Saves the onboarding answers in the finisher's argument order through RewardWelcomeJob
 * (OnboardingPreferencesWriter, a woman's period start, the daily reminder and the welcome gift),
 * after which the state reads onboarding as done. An unset reminder time or cycle regularity keeps the profile's.
 */
suspend fun AppViewModel.completeOnboardingWithFullData(
    gender: Gender,
    lifeStage: MenopauseStage,
    lastPeriod: String,
    cycleLength: Int,
    periodLength: Int,
    reminderTime: ReminderTime?,
    userName: String,
    stepGoal: Int,
    faithStage: ChurchGrowthStage,
    faithTradition: Denomination,
    contentMode: JourneyMode,
    userGoals: Set<String>,
    cycleRegularity: CycleType?,
    cycleGoal: CycleGoal,
) {
    val user = uiState.value.user
    RewardWelcomeJob(
        this, gender, lifeStage, lastPeriod, cycleLength, periodLength, reminderTime ?: user.reminderTime, userName, stepGoal,
        faithStage, faithTradition, contentMode, userGoals, cycleRegularity ?: user.regularity, cycleGoal,
    ).run()
}

/** Bodies of OnboardingScreenComposablesKt's row lambdas by kind: 21 back arrow, 22 restore link, 23 sign-in link, 24 Get Started. */
class OnboardingRowLambdas(private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            21 -> OnboardingScreenComposablesKt.backArrowContent(scope, composer, changed)
            22 -> OnboardingScreenComposablesKt.restoreBackupContent(scope, composer, changed)
            23 -> OnboardingScreenComposablesKt.signInContent(scope, composer, changed)
            else -> OnboardingScreenComposablesKt.getStartedContent(scope, composer, changed)
        }
    }
}

/** Body of OnboardingScreenComposablesKt's first-name label lambda (kind 25). */
class OnboardingLambdas(@Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        OnboardingScreenComposablesKt.firstNameLabelContent(composer, changed)
    }
}
