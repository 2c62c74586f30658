/*
 * Streams commentOwners documents matching this user and post, at most 200, into the view model.
 * FlowErrorHandler handles errors in the flow before they reach collect. observe suspends for as
 * long as collection runs.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow

class CommentOwnerObserver(
    private val model: AppViewModel,
    private val userId: String,
    private val postId: String,
) {
    suspend fun observe() {
        val base = FirebaseFirestore.getInstance().collection("commentOwners")
        val y = base.whereEqualTo("uid", userId).whereEqualTo("postId", postId).limit(200L)
        val flow = callbackFlow(CallbackFlowProducer(y, "observeMyCommentIds"))
        flow.catch(FlowErrorHandler(3, 8))
            .collect(UserStateCollector(23, model))
    }
}
