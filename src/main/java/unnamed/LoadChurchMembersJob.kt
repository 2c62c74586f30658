/*
 * Observes the members subcollection of one church document through repository2.observeQuery,
 * mapping each document to ChurchMemberDoc and handing each list to onChurchMembersLoaded.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch
import android.util.Log

/**
 * This call does not return until the flow completes or fails, or the caller is cancelled.
 */
suspend fun loadChurchMembers(viewModel: AppViewModel, churchId: String) {
    // A failure ends collection, so members stop updating; the error is logged.
    viewModel.repository2.observeQuery(
        FirebaseFirestore.getInstance()
            .collection("churches").document(churchId)
            .collection("members"),
        ChurchMemberDoc::class.java
    )
        .catch { e -> Log.e("loadChurchMembers", "Failed to observe church members", e) }
        .collect { members -> viewModel.onChurchMembersLoaded(members) }
}
