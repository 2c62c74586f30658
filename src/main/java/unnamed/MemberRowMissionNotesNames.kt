// Names some pieces call, pointed at what the app holds them as.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.QuerySnapshot

/** The family relay as the member rows read it (MemberRowItem). */
typealias MemberGroup = FamilyRelayDoc

/** The theme colours under the name MemberRowItem gives them. */
typealias ThemeColors = AppColors

/** A row's background when it is not highlighted: the glass surface, as the league rows use. */
@Composable
fun rowBackground(): Color = glassSurface

/** The public user doc, whose premium and plan ends PremiumExpiryWatcher watches. */
typealias EntitlementDoc = PublicUserDoc

/** The faith league whose goal MissionStartSync submits steps to. */
typealias Mission = FaithLeagueDoc

/** A member's mission steps as MissionStartSync builds them. */
typealias MissionProgress = MissionStepDoc

/** The repository that holds the mission steps. */
val AppViewModel.missionRepository: FirestoreRepository get() = repository

/** Stores a member's mission steps, with the step hash when there is one. */
suspend fun FirestoreRepository.submitMissionProgress(leagueId: String, uid: String, progress: MissionStepDoc, hash: String?) =
    saveMissionSteps(leagueId, uid, progress, hash)

/** A reading group's notes as (note id, note) pairs, oldest first, as ProducerCallback kind 14 sends them. */
fun FirestoreRepository.parseNotes(snapshot: QuerySnapshot?): List<kotlin.Pair<String, ReadingNoteDoc>> =
    snapshot?.documents.orEmpty()
        .mapNotNull { doc -> FirestoreRepository.toObject(doc, ReadingNoteDoc::class.java)?.let { doc.id to it } }
        .sortedBy { it.second.createdAt }

/** A cycle circle as the circle pickers list it (name, member count), which CircleCardContent shows. */
typealias SafetyCircle = KeyHolder

/** Looks up the cloud backup of code off the main thread (FetchBackupAction): a SnapshotResult, or a LookupSuccess saying why not. */
@Suppress("UNCHECKED_CAST")
suspend fun CloudBackup.computeOnIo(code: String): Any? =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, FetchBackupAction(code, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

