/*
 * Streams the members of one league from Firestore into a LeagueMembersCollector and records an
 * error if the stream fails.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

suspend fun loadLeagueMembers(viewModel: AppViewModel, leagueId: String, userId: String) {
    // Suspends for as long as the flow runs; an upstream error is recorded and ends collection
    // quietly.
    viewModel.repository2.observe(
        FirebaseFirestore.getInstance().collection("leagues").document(leagueId).collection("members"),
        LeagueMember::class.java
    ).catch { viewModel.recordError("League members unavailable", it) }
        .collect(LeagueMembersCollector(viewModel, userId, 0))
}
