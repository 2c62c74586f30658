// The cycle-circles part of AppViewModel that CycleCirclesScreen reads and calls (the user's circles, the open circle and its posts, the circle's actions), and the live-room names the circle and relay screens give LiveGroup and RoomInfo.
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.ui.screens.components.ReportRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

/** The group a live room belongs to, as the circle and relay screens name it (kind, id, name, owner). */
typealias LiveRoomContext = LiveGroup
typealias LiveRoomInfo = LiveGroup

/** The live-room kind of a cycle circle. */
object LiveRoomKind {
    val CYCLE = RoomInfo.CIRCLE
}

/** The live-room kind of a family relay. */
object CircleKind {
    val FAMILY = RoomInfo.RELAY
}

/** The live-room card's second action (the plan offer while live rooms are locked), as the circle screen names it. */
fun AppViewModel.joinLiveRoom() = stopLiveRoom()

/**
 * The circles screen's state: the user's circles (id and name), whether they are still loading,
 * the current circle (blank for none), the circle shown with its id once its record has loaded,
 * and that circle's posts.
 */
data class CycleCirclesState(
    val circles: List<KeyHolder> = emptyList(),
    val loading: Boolean = true,
    val currentCircleId: String = "",
    val viewedCircleId: String = "",
    val viewedCircle: CycleCircleDoc? = null,
    val posts: List<CirclePost> = emptyList(),
) {
    /** The posts the moderator hid (the post's hidden flag). */
    val hiddenPostIds: Set<String> get() = posts.filter { it.hidden }.mapTo(HashSet()) { it.id }
}

/** The cycle-circles state of one view model, and the jobs that follow the circles and the open circle. */
class CycleCirclesStore {
    val state = MutableStateFlow(CycleCirclesState())
    var circlesJob: Job? = null
    var circleJob: Job? = null
}

private val cycleCirclesStores = WeakHashMap<AppViewModel, CycleCirclesStore>()

val AppViewModel.cycleCirclesStore: CycleCirclesStore
    get() = synchronized(cycleCirclesStores) { cycleCirclesStores.getOrPut(this) { CycleCirclesStore() } }

/** The circles screen's state; the first call starts following the signed-in user's circles. */
fun AppViewModel.getEmailState(): StateFlow<CycleCirclesState> {
    val store = cycleCirclesStore
    if (store.circlesJob == null) {
        store.circlesJob = viewModelScope.launch {
            uiState.map { it.firebaseUid }.distinctUntilChanged().collectLatest { uid ->
                if (uid.isBlank()) {
                    store.state.update { it.copy(circles = emptyList(), loading = false) }
                } else {
                    repository.cycleCirclesOf(uid).collect { circles ->
                        store.state.update { it.copy(circles = circles, loading = false) }
                    }
                }
            }
        }
    }
    return store.state
}

/** The circles whose members include uid, as ProducerCallback's kind 8 sums them up (id, name). */
private fun FirestoreRepository.cycleCirclesOf(uid: String): Flow<List<KeyHolder>> = callbackFlow<List<*>> {
    val registration = FirestoreRepository.firestore(this@cycleCirclesOf).collection("cycleCircles")
        .whereArrayContains("memberUids", uid)
        .addSnapshotListener(ProducerCallback<QuerySnapshot>(this, this@cycleCirclesOf, 8))
    awaitClose { registration.remove() }
}.map { list -> list.filterIsInstance<KeyHolder>() }

/** A circle's posts, oldest first, each with its document id (ProducerCallback's kind 13 pairs). */
private fun FirestoreRepository.cyclePostsOf(circleId: String): Flow<List<CirclePost>> = callbackFlow<List<*>> {
    val registration = FirestoreRepository.firestore(this@cyclePostsOf).collection("cycleCircles").document(circleId)
        .collection("posts").orderBy("createdAt")
        .addSnapshotListener(ProducerCallback<QuerySnapshot>(this, this@cyclePostsOf, 13))
    awaitClose { registration.remove() }
}.map { list ->
    list.filterIsInstance<kotlin.Pair<*, *>>().mapNotNull { (id, post) ->
        (post as? CirclePost)?.also { it.id = id as String }
    }
}

/** Makes circleId the current circle and follows its record and posts until another is opened. */
fun AppViewModel.viewCircle(circleId: String) {
    val store = cycleCirclesStore
    store.state.update { it.copy(currentCircleId = circleId, viewedCircleId = "", viewedCircle = null, posts = emptyList()) }
    store.circleJob?.cancel()
    store.circleJob = viewModelScope.launch {
        launch {
            repository.observeDocument("cycleCircles", circleId, CycleCircleDoc::class.java).collect { doc ->
                store.state.update { it.copy(viewedCircleId = circleId, viewedCircle = doc) }
            }
        }
        // The posts listener closes its flow on an error; the list then stays as it was.
        repository.cyclePostsOf(circleId).catch { }.collect { posts -> store.state.update { it.copy(posts = posts) } }
    }
}

/** The circle id CreateCircleTask hands back: the new circle becomes the current one. */
fun AppViewModel.setSearchQuery(circleId: String) = viewCircle(circleId)

/** Starts a circle named name (CreateCircleTask: "Our Circle" when blank), moderated by the user. */
fun AppViewModel.createCircle(name: String) {
    viewModelScope.launch { CreateCircleTask(this@createCircle, uiState.value.firebaseUid, displayName, name) }
}

/** Joins the circle of an invite code, which then becomes the current circle. */
fun AppViewModel.joinCircle(code: String) {
    viewModelScope.launch {
        val circleId = try {
            ViewModelCallCoroutine(this@joinCircle, uiState.value.firebaseUid, displayName, code.trim()).run()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't join right now. Check your connection.")
            return@launch
        }
        if (circleId == null) showError("That code doesn't look right — double-check and try again.") else viewCircle(circleId)
    }
}

/** Posts text to the current circle, under "A member" when isAnonymous (the report dialog's anonymous name). */
fun AppViewModel.sendPost(text: String, isAnonymous: Boolean) {
    val circleId = cycleCirclesStore.state.value.currentCircleId
    if (circleId.isBlank() || text.isBlank()) return
    viewModelScope.launch {
        SendMessageCoroutine(this@sendPost, circleId, uiState.value.firebaseUid, if (isAnonymous) "A member" else displayName, text.trim())
    }
}

/** Hides or shows a post of the current circle for its members (the moderator's Hide/Unhide). */
fun AppViewModel.toggleCirclePostHidden(postId: String) {
    val state = cycleCirclesStore.state.value
    val post = state.posts.firstOrNull { it.id == postId } ?: return
    viewModelScope.launch {
        try {
            repository.setCycleFlags(state.currentCircleId, postId, post.flagged, !post.hidden)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are ignored, as a failed removal is (ViewModelCallSuspend).
        }
    }
}

/** Deletes a post of the current circle (the moderator's Remove); ViewModelCallSuspend ignores failures. */
fun AppViewModel.removeCirclePost(postId: String) {
    val circleId = cycleCirclesStore.state.value.currentCircleId
    viewModelScope.launch { ViewModelCallSuspend(this@removeCirclePost, circleId, postId) }
}

/**
 * Reports a circle post (report kind 6, with the post's path, author and text, as PostSubmitAction's
 * kind 0 files it); once sent, "also hide" hides the author under authorLabel.
 */
fun AppViewModel.reportCirclePost(circleId: String, postId: String, post: CirclePost, authorLabel: String, request: ReportRequest) =
    submitReport(6, request.reason, "cycleCircles/$circleId/posts/$postId", post.authorUid, post.text, request.details) { error ->
        if (error == null && request.hide) hidePerson(post.authorUid, authorLabel)
        request.onResult(error)
    }

/** Adds uid under name to the hidden people (HIDDEN_PEOPLE, read by HiddenPeople.parse). */
fun AppViewModel.hidePerson(uid: String, name: String) {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            prefs[PrefKeys.HIDDEN_PEOPLE] = JSONObject(HiddenPeople.parse(prefs[PrefKeys.HIDDEN_PEOPLE]) + (uid to name)).toString()
        }
    }
}

/** The moderator takes memberUid out of the circle; the circle gets a new invite code. */
fun AppViewModel.removeMember(circleId: String, memberUid: String) =
    removeGroupMember("cycleCircles", "cycleCircle", circleId, memberUid, "CIRCLE")

/**
 * Takes memberUid out of a group of collection (uid and name, in DocumentOwner's transaction) for
 * the signed-in admin and gives the group a new invite code of type and prefix.
 */
fun AppViewModel.removeGroupMember(collection: String, type: String, groupId: String, memberUid: String, prefix: String) {
    viewModelScope.launch { RemoveInviteCode(this@removeGroupMember, collection, type, groupId, uiState.value.firebaseUid, memberUid, prefix)() }
}

/** The user leaves the current circle (DocumentOwner's transaction takes out their uid and name). */
fun AppViewModel.leaveCircle() = leaveMemberGroup("cycleCircles", cycleCirclesStore.state.value.currentCircleId, "You left the group.")

/** The user leaves group groupId of collection; a leaving owner hands the group to the next member. */
fun AppViewModel.leaveMemberGroup(collection: String, groupId: String, doneText: String) {
    if (groupId.isBlank()) return
    val uid = uiState.value.firebaseUid
    viewModelScope.launch {
        try {
            val ref = FirestoreRepository.firestore(repository).collection(collection).document(groupId)
            val members = (ref.get().await().get("memberUids") as? List<*>).orEmpty()
            val next = members.firstOrNull { it != uid } as? String ?: ""
            FirebaseFirestore.getInstance().runTransaction(DocumentOwner(ref, uid, next, collection)).await()
            showMessage(doneText)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showMessage("Couldn't leave right now. Check your connection.")
        }
    }
}
