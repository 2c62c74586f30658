// Names the church, groups and circles pieces call, pointed at what the app holds.
package unnamed

import com.alvalio.app.data.AppViewModel

/** The baby log's state under the name FirstPrayerItemLoader gives it (BabyLogRepository.babyLogFlow). */
typealias BabyLogItem = BabyState

/** Stores the moment, replacing a stored one with the same id (as saveBaby does for babies). */
@Suppress("UNUSED_PARAMETER")
fun MomentDraftAction(draft: MomentDraft, kind: Int): (BabyState) -> BabyState = { state ->
    state.copy(moments = state.moments.filterNot { it.id == draft.id } + draft)
}

/** Joins the church an invite link's code names; the church id, or null when the code is not a church's. */
suspend fun AppViewModel.joinWithLink(code: String): String? = joinChurch(code)

/** text cut to at most n characters. */
fun truncate(n: Int, text: String): String = StringUtils.truncate(n, text)

/** A reading note whose day a caller holds as an Int. */
fun ReadingNoteDoc(uid: String, name: String, day: Int, text: String, createdAt: Long): ReadingNoteDoc =
    ReadingNoteDoc(uid, name, day.toLong(), text, createdAt)

/** The view model's Firestore repository under the name group tasks give it. */
val AppViewModel.repo: FirestoreRepository get() = repository

/** Renames a reading group. */
suspend fun FirestoreRepository.editCircleName(groupId: String, name: String) = setReadingGroupName(groupId, name)

/** The message in the banner; setting it shows a new message. */
var AppViewModel.statusText: String
    get() = uiState.value.rewardEvent?.title.orEmpty()
    set(value) = showMessage(value)

/** An alert in a safety circle's alerts collection, as AlertsProducer reads it. */
data class SafetyAlertDoc(
    val id: String,
    val type: String,
    val userName: String,
    val message: String,
    val at: Long,
    val resolved: Boolean,
)

/** The app theme's colours under the name the walk-together labels give them. */
typealias MintTheme = AppColors

/** What PartnerSync.sendCheckIn answers, under the name SendFeedbackCoroutine gives it. */
typealias CheckInResult = SendResult

/**
 * Starts a reading group with the user as its owner and first member; the group's id, or null
 * when it could not be made.
 */
suspend fun AppViewModel.startGroup(name: String, planId: String, startDate: String): String? = try {
    repository.createReadingGroup(uiState.value.firebaseUid, displayName, name, planId, startDate).first
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    null
}

/** longPressProgressAnimator as a task PressFeedbackHandler starts and cancels on release. */
class LongPressProgressAnimator(
    private val haptics: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val onComplete: () -> Unit,
    private val progress: androidx.compose.runtime.MutableFloatState,
) {
    suspend fun run() = longPressProgressAnimator(haptics, onComplete, progress)
}

/** A banner message with its icon, shown as showMessage shows one. */
fun BannerMessage(message: String, icon: String): RewardEvent = RewardEvent(0, message, icon, false, 17)

/** A banner message with its emoji; the banner has no error style, so isError changes nothing shown. */
@Suppress("UNUSED_PARAMETER")
fun BannerMessage(message: String, emoji: String, isError: Boolean): RewardEvent = RewardEvent(0, message, emoji, false, 17)

/** Shows event in the reward banner (the names family and church tasks give showReward). */
fun AppViewModel.toastMessage(event: RewardEvent) = showReward(event)
fun AppViewModel.themes(event: RewardEvent) = showReward(event)

/** A church's prayer-map centre, as CenterPrayerMapTask names its longitude. */
fun GeoCenter(lat: Double, lng: Double): ChurchCenter = ChurchCenter(lat, lng)

/** Saves the centre of a church's prayer map. */
suspend fun FirestoreRepository.saveCenter(churchId: String, center: ChurchCenter) = setChurchCenter(churchId, center)

/** Joins a family share by its code on the IO dispatcher (ShareSession.join); the shared baby's id or the failure. */
suspend fun ShareSession.fetchOnIo(context: android.content.Context, code: String): Result<String> = join(context, code)

/** Sets a screen's loading flag. */
fun setLoading(loading: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    loading.value = value
}
