/*
 * Grants a "Symptoms logged" progress reward, passing today's key, the selected symptoms and the
 * view model to the reward action.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun logSymptomsAction(viewModel: AppViewModel, selectedSymptoms: Set<String>) {
    val todayString = StreakRewards.todayKey()
    viewModel.applyProgressReward("Symptoms logged", "🌸", ActionLambda(todayString, selectedSymptoms, viewModel, 5))
}
