package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

/** Listens to the `missionSteps` collection of league [leagueId] and collects it for [viewModel]. */
internal suspend fun loadMissionStepsFlow(
    viewModel: AppViewModel,
    leagueId: String,
) {
    // A new tracker on each call keeps state from an earlier collection from carrying over.
    val tracker = MissionStepsTracker()
    val r = viewModel.repository
    val ref1 = FirebaseFirestore.getInstance().collection("faithLeagues").document(leagueId)
        .collection("missionSteps")
    // Suspends until the flow ends, and errors are handled by FlowErrorHandler rather than thrown
    // to the caller.
    r.collectionFlow(ref1, MissionStepDoc::class.java)
        .catch(FlowErrorHandler(3, 17, null)).collect(MissionStepsCollector(tracker, viewModel))
}
