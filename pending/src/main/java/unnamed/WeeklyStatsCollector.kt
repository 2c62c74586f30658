/*
 * Mirrors the league's weeklyStats collection into view-model state, replacing the list and this
 * user's kilometers on every emission.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel

/**
 * Streams the league's weekly stats into the UI state.
 */
suspend fun AppViewModel.syncWeeklyStats(leagueId: String, userId: String) {
    // With no entry for userId, kilometers fall back to weeklySteps / 1,250, e.g. 2,500 steps
    // gives 2.0.
    repository.observePath(FirebaseFirestore.getInstance().collection("faithLeagues").document(leagueId).collection("weeklyStats"), WeeklyStat::class.java).collect { weeklyStats ->
        update { state ->
            state.copy(
                weeklyStats = weeklyStats,
                weeklyKilometers = weeklyStats.firstOrNull { stat -> stat.userId == userId }?.kilometers ?: state.weeklySteps / 1_250.0
            )
        }
    }
}
