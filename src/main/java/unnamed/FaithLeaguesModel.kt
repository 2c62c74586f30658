// The faith groups screen's model side (FaithLeaguesScreen.kt): the user's groups, the open group's documents, and the actions the screen calls on AppViewModel.
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One of the user's groups as the list shows it. */
data class FaithGroup(val id: String, val name: String)

/** A member of the open group with this week's stats; isMe marks the user. */
data class FaithLeagueMember(val uid: String, val stats: FaithLeagueWeeklyStatDoc, val isMe: Boolean)

/**
 * What the groups screen shows: the user's groups (loading until Firestore first answers) and the
 * open one, activeLeagueId, with its document, its members' mission step documents (uid to doc),
 * their weekly stats and when each member was last seen walking (wall-clock ms).
 */
data class FaithLeaguesState(
    val activeLeagueId: String = "",
    val groups: List<FaithGroup> = emptyList(),
    val loading: Boolean = true,
    val league: FaithLeagueDoc? = null,
    val profiles: List<Pair<String, MissionStepDoc>> = emptyList(),
    val members: List<FaithLeagueMember> = emptyList(),
    val walkingSince: Map<String, Long> = emptyMap(),
)

private fun Query.changes(): Flow<QuerySnapshot> = callbackFlow {
    val registration = addSnapshotListener { snapshot, _ -> if (snapshot != null) trySend(snapshot) }
    awaitClose { registration.remove() }
}

private fun DocumentReference.changes(): Flow<DocumentSnapshot> = callbackFlow {
    val registration = addSnapshotListener { snapshot, _ -> if (snapshot != null) trySend(snapshot) }
    awaitClose { registration.remove() }
}

/**
 * Keeps [state] in step with Firestore: the faithLeagues documents whose memberUids hold the
 * signed-in user, and the open group's document, missionSteps and weeklyStats.
 */
class FaithLeaguesModel(private val model: AppViewModel) {
    val state = MutableStateFlow(FaithLeaguesState())
    private var openJob: Job? = null

    init {
        model.viewModelScope.launch {
            model.uiState.map { it.firebaseUid }.distinctUntilChanged().collectLatest { uid ->
                if (uid.isBlank()) {
                    state.update { it.copy(loading = false, groups = emptyList()) }
                } else {
                    FirebaseFirestore.getInstance().collection("faithLeagues").whereArrayContains("memberUids", uid)
                        .changes().collect { snapshot ->
                            val groups = snapshot.documents.map { FaithGroup(it.id, it.getString("name").orEmpty()) }
                            state.update { it.copy(loading = false, groups = groups) }
                        }
                }
            }
        }
    }

    /** Opens group [id]: its data replaces the last group's as it arrives. */
    fun open(id: String) {
        openJob?.cancel()
        state.update { it.copy(activeLeagueId = id, league = null, profiles = emptyList(), members = emptyList(), walkingSince = emptyMap()) }
        val uid = model.uiState.value.firebaseUid
        val ref = FirebaseFirestore.getInstance().collection("faithLeagues").document(id)
        openJob = model.viewModelScope.launch {
            launch {
                ref.changes().collect { doc -> state.update { it.copy(league = doc.toObject(FaithLeagueDoc::class.java)) } }
            }
            launch {
                ref.collection("missionSteps").changes().collect { snapshot ->
                    val profiles = snapshot.documents.mapNotNull { doc -> doc.toObject(MissionStepDoc::class.java)?.let { doc.id to it } }
                    state.update { it.copy(profiles = profiles) }
                }
            }
            launch {
                ref.collection("weeklyStats").changes().collect { snapshot ->
                    val members = snapshot.documents.mapNotNull { doc ->
                        doc.toObject(FaithLeagueWeeklyStatDoc::class.java)?.let { FaithLeagueMember(doc.id, it, doc.id == uid) }
                    }
                    state.update { it.copy(members = members) }
                }
            }
        }
    }

    /** Closes the open group, e.g. after leaving it. */
    fun close() {
        openJob?.cancel()
        state.update { it.copy(activeLeagueId = "", league = null, profiles = emptyList(), members = emptyList(), walkingSince = emptyMap()) }
    }
}

val AppViewModel.faithLeaguesState: StateFlow<FaithLeaguesState> get() = faithLeagues.state

/** Makes group [id] the open one. */
fun AppViewModel.switchFaithLeague(id: String) = faithLeagues.open(id)

/** Creates a group named [name] with the user as its only member and opens it. */
fun AppViewModel.createFaithLeague(name: String, description: String) {
    val uid = uiState.value.firebaseUid
    if (uid.isBlank()) return
    viewModelScope.launch {
        try {
            val (id, _) = repository.createFaithLeague(uid, name, FaithLeagueDoc().type, AppConstants.lastMondayDate())
            faithLeagues.open(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't create the group right now. Check your connection.")
        }
    }
}

/** Joins the group whose invite code is [code] and opens it. */
fun AppViewModel.joinFaithLeague(code: String) {
    val uid = uiState.value.firebaseUid
    if (uid.isBlank() || code.isBlank()) return
    viewModelScope.launch {
        try {
            val id = appDataRequest(this@joinFaithLeague, uid, code)
            if (id == null) showError("No group has this code.") else faithLeagues.open(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't join right now. Check your connection.")
        }
    }
}

/** The user leaves the open group. */
fun AppViewModel.leaveFaithLeague() {
    val uid = uiState.value.firebaseUid
    val id = faithLeagues.state.value.activeLeagueId
    if (uid.isBlank() || id.isBlank()) return
    viewModelScope.launch {
        try {
            repository.removeFaithLeagueMember(uid, id)
            faithLeagues.close()
            showMessage("You left the group.")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showMessage("Couldn't leave right now. Check your connection.")
        }
    }
}

/** The group's creator takes [uid] out of group [leagueId]. */
fun AppViewModel.removeFaithLeagueMember(leagueId: String, uid: String) {
    viewModelScope.launch {
        try {
            repository.removeFaithLeagueMember(uid, leagueId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't remove them right now. Check your connection.")
        }
    }
}

/** Sets the open group's walking goal: [name], [km] kilometres and [why], counted from today. */
fun AppViewModel.setFaithLeagueMission(name: String, km: Int, why: String) {
    val id = faithLeagues.state.value.activeLeagueId
    if (id.isBlank()) return
    viewModelScope.launch {
        try {
            repository.updateFaithLeagueMission(id, name, km, why, StreakRewards.todayKey())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't save the goal right now. Check your connection.")
        }
    }
}

/** Ends the open group's walking goal. */
fun AppViewModel.clearFaithLeagueMission() {
    val id = faithLeagues.state.value.activeLeagueId
    if (id.isBlank()) return
    viewModelScope.launch {
        try {
            repository.updateFaithLeagueMission(id, "", 0, "", "")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't end the goal right now. Check your connection.")
        }
    }
}

/**
 * Writes the user's steps since the goal of [league] started (today's live count included) to
 * the group's missionSteps, where the members' progress is read from (missionStartSync: capped to
 * the step allowance, with the step hash while the device is vouched for).
 */
suspend fun AppViewModel.syncFaithLeagueProgress(leagueId: String, league: FaithLeagueDoc) {
    val state = uiState.value
    if (leagueId.isBlank() || state.firebaseUid.isBlank() || league.missionStart.isBlank()) return
    val steps = MissionTime.stepsSince(league.missionStart, StreakRewards.todayKey(), StepHistory.merged(state.stepHistory, state.todaySteps))
    try {
        StepTrustHelper.runGated(application) { trusted ->
            missionStartSync(steps, league, application, this@syncFaithLeagueProgress, leagueId, state.firebaseUid, getDisplayName())(trusted)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The next step bucket or group change syncs again.
    }
}
