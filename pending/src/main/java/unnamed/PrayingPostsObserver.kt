/*
 * Listens to up to 500 documents under testimonyPraying/{userId}/posts, tagged observeMyPraying,
 * and passes each emission to the view model through ViewModelCollector; upstream errors go to
 * FlowErrorHandler.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class PrayingPostsObserver(
    private val viewModel: AppViewModel,
    private val userId: String,
) {
    suspend fun observe() {
        val query = FirebaseFirestore.getInstance().collection("testimonyPraying").document(userId).collection("posts").limit(500L)
        callbackFlow(QuerySnapshotProducer(query, "observeMyPraying", null))
            .catch(FlowErrorHandler(3, 1, null))
            .collect(ViewModelCollector(14, viewModel))
    }
}
