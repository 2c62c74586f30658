// The family-relay part of AppViewModel that FamilyRelayScreen reads and calls (the user's relay, whose turn it is, the baton checklist, the relay's actions), and the names the screen gives shared composables.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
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

/** The relay screen's state: the user's relay and its id (none yet: null, ""), whether it is still loading, and whether the baton is with the user. */
data class FamilyRelayState(
    val group: FamilyRelayDoc? = null,
    val groupId: String = "",
    val isLoading: Boolean = true,
    val isMyTurn: Boolean = false,
)

/** The family-relay state of one view model, and the job that follows the user's relay. */
class FamilyRelayStore {
    val state = MutableStateFlow(FamilyRelayState())
    var job: Job? = null
}

private val familyRelayStores = WeakHashMap<AppViewModel, FamilyRelayStore>()

val AppViewModel.familyRelayStore: FamilyRelayStore
    get() = synchronized(familyRelayStores) { familyRelayStores.getOrPut(this) { FamilyRelayStore() } }

/** The relay screen's state; the first read starts following the signed-in user's relay. */
val AppViewModel.familyRelayState: StateFlow<FamilyRelayState>
    get() {
        val store = familyRelayStore
        if (store.job == null) {
            store.job = viewModelScope.launch {
                uiState.map { it.firebaseUid }.distinctUntilChanged().collectLatest { uid ->
                    if (uid.isBlank()) {
                        store.state.value = FamilyRelayState(isLoading = false)
                    } else {
                        repository.familyRelayOf(uid).collect { relay ->
                            store.state.value = FamilyRelayState(
                                group = relay?.second,
                                groupId = relay?.first.orEmpty(),
                                isLoading = false,
                                isMyTurn = relay != null && relay.second.getCurrentHolderUid() == uid,
                            )
                        }
                    }
                }
            }
        }
        return store.state
    }

/** The first relay whose members include uid, with its id; a listener error sends nothing. */
private fun FirestoreRepository.familyRelayOf(uid: String): Flow<Pair<String, FamilyRelayDoc>?> = callbackFlow {
    val registration = FirestoreRepository.firestore(this@familyRelayOf).collection("familyRelays")
        .whereArrayContains("memberUids", uid)
        .addSnapshotListener { snapshot, _ ->
            if (snapshot != null) {
                trySend(snapshot.documents.firstNotNullOfOrNull { doc ->
                    FirestoreRepository.toObject(doc, FamilyRelayDoc::class.java)?.let { doc.id to it }
                })
            }
        }
    awaitClose { registration.remove() }
}

/** Starts a relay named name ("Our Family" when blank), the user holding the baton first. */
fun AppViewModel.createGroup(name: String) {
    viewModelScope.launch {
        try {
            val (_, code) = repository.createFamilyRelay(uiState.value.firebaseUid, displayName, name.ifBlank { "Our Family" })
            messages(RewardEvent(0, "Relay created — invite code $code", "🔥", true, 1))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't create it right now. Check your connection and try again.")
        }
    }
}

/** Joins the relay of an invite code. */
fun AppViewModel.joinWithCode(code: String) {
    viewModelScope.launch {
        val relayId = try {
            VerseSaveLambda(this@joinWithCode, uiState.value.firebaseUid, displayName, code.trim())()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't join right now. Check your connection.")
            return@launch
        }
        if (relayId == null) showError("That code doesn't look right — double-check and try again.")
    }
}

/** The creator takes memberUid out of the relay; the relay gets a new invite code. */
fun AppViewModel.removeGroupMember(relayId: String, memberUid: String) =
    removeGroupMember("familyRelays", "familyRelay", relayId, memberUid, "RELAY")

/** The user leaves their relay (leaveRelay). */
fun AppViewModel.leaveGroup() {
    val relayId = familyRelayStore.state.value.groupId
    if (relayId.isBlank()) return
    viewModelScope.launch { leaveRelay(relayId, uiState.value.firebaseUid) }
}

/** Passes the baton to the next member (BatonPassCoroutine). */
fun AppViewModel.passBaton() {
    val relay = familyRelayStore.state.value
    val group = relay.group ?: return
    viewModelScope.launch {
        passBaton(group, StreakRewards.todayKey(), relay.groupId, uiState.value.firebaseUid, displayName)
    }
}

/**
 * The baton holder's day: prayed (any prayer done today), read the Bible today, walked (a step
 * today), as AppStateCollector's baton update counts them; key to done.
 */
fun AppViewModel.batonChecklist(): List<Pair<String, Boolean>> {
    val state = uiState.value
    return listOf("prayer" to state.prayerDone.any { it }, "bible" to state.bibleReadToday, "steps" to (state.todaySteps > 0))
}

/** A checklist key's label, in the words of the relay screen ("Prayer, Bible reading, and steps"). */
fun checklistLabel(key: String): String = when (key) {
    "prayer" -> "Prayer"
    "bible" -> "Bible reading"
    else -> "Steps"
}

/** The relay screen's live-room card actions: open the live room, or the plan offer while rooms are locked. */
fun AppViewModel.joinFamilyRoom() = startLiveRoom()
fun AppViewModel.leaveFamilyRoom() = stopLiveRoom()

// The state the baton checklist reads, under the names the relay screen keys it by.
val AppState.prayerLog: List<Boolean> get() = prayerDone
val AppState.readingLog: Boolean get() = bibleReadToday
val AppState.currentUid: String get() = firebaseUid

/** The live-room composables under the file name the relay screen calls them by. */
object LiveRoomScreens {
    /** The group's live-room card (LiveRoomsCard): onJoin opens the room, onLeave offers the plan. */
    @Composable
    fun LiveRoomsCard(room: LiveGroup, state: AppState, onJoin: () -> Unit, onLeave: () -> Unit, modifier: Modifier = Modifier) =
        unnamed.LiveRoomsCard(room, state, onJoin, onLeave, modifier)
}

/** A card filled with color (first, so its parameter types differ from the other four-parameter cards); border adds the faint hairline the circle cards draw, on the card's corner radius (as GlassCardNames draws one). */
@Composable
fun GlassCard(color: Color, modifier: Modifier = Modifier, border: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    val radius = glassCardRadius()
    GlassCard(
        modifier = if (border) modifier.border(1.dp, AppColors.NeutralOverlay(0.06f), RoundedCornerShape(radius)) else modifier,
        containerColor = color,
        content = content,
    )
}

/** The invite code row with its code named inviteCode. */
@Composable
fun InviteCodeRow(label: String, inviteCode: String) = InviteCodeRow(inviteCode, label = label)

/** The member list with the user's uid named currentUid and the removal onRemoveMember. */
@Composable
fun ManageMembersButton(currentUid: String, members: List<Pair<String, String>>, onRemoveMember: (String) -> Unit) =
    ManageMembersButton(members, currentUid, onRemoveMember)

/** The join-by-code dialog with its join named onConfirm (first, so its parameter types differ from JoinByCodeDialog's own). */
@Composable
fun JoinByCodeDialog(onConfirm: (String) -> Unit, title: String, onDismiss: () -> Unit) = JoinByCodeDialog(title, onConfirm, onDismiss)
