/*
 * Mirrors one reading group's members subcollection into the view model's member list, replacing
 * the list on every emission. An error stops collection without a message.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

suspend fun readGroupMembersTask(viewModel: AppViewModel, groupId: String) {
    viewModel.repository2.observeCollection(
        FirebaseFirestore.getInstance().collection("readingGroups").document(groupId).collection("members"),
        ReadingMemberDoc::class.java
    )
        .catch { }
        .collect { items ->
            viewModel._memberDocs.value = items
        }
}
