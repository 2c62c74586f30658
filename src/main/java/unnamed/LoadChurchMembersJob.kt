package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

suspend fun loadChurchMembers(viewModel: AppViewModel, churchId: String) {
    // The empty catch ends collection silently, so members stop updating without any error.
    viewModel.repository2.observeQuery(
        FirebaseFirestore.getInstance()
            .collection("churches").document(churchId)
            .collection("members"),
        ChurchMemberDoc::class.java
    )
        .catch { }
        .collect { members -> viewModel.onChurchMembersLoaded(members) }
}
