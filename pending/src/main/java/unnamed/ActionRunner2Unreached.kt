// ActionRunner2's stages other than 4, 11 and the date-picker else branch, with the constructors of stages 1 and 7, which no caller constructs (the one caller, the symptom severity screen's save button, uses 4) and whose lines name classes or members no file declares (ListEntry, EntryActionJob, SafetyMemberJob, SafetyScreen, ConfigRequestJob, IdListJob, WakeLockManager, CheckoutGateway, ProtoHelper, NoteActions, SermonNoteJob, WakeAlarmScreenKt, ConfirmActionJob, PurchaseOptions, the sleep-sound store's companion): they can't compile.
package unnamed

import android.media.MediaPlayer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stage selects the action, and the four untyped fields are cast per stage. The two
 * constructors shown set stage 7 and stage 1; stages with no branch, such as 4 or 11, do nothing
 * here.
 */
class ActionRunner2Unreached : Function0<Unit> {
    val stage: Int
    val stateA: Any?
    val stateB: Any?
    val owner: Any?
    val payload: Any?

    constructor(clip: SoundClip, instance: RowScope, context: Context, playingPath: MutableState<*>, player: MutableState<*>) {
        // The clip is kept as owner and the context as payload; both player states are read when
        // invoke runs.
        stage = 7
        owner = clip
        payload = context
        stateA = playingPath
        stateB = player
    }


    constructor(scope: CoroutineScope, stateA: MutableState<*>, member: SafetyMember, stateB: MutableState<*>) {
        // The scope goes to owner, the member to payload, and stateA and stateB are kept in the
        // order given.
        stage = 1
        owner = scope
        this.stateA = stateA
        payload = member
        this.stateB = stateB
    }

    override fun invoke(): Unit {
        when (stage) {
            0 -> {
                val entryId = (payload as ListEntry).id
                val viewModel = owner as AppViewModel
                // The job is launched without waiting, and both states below change at once.
                viewModel.viewModelScope.launch(block = EntryActionJob(null, viewModel, entryId))
                (stateA as MutableState<Int>).value = 1
                (stateB as MutableState<Boolean>).value = false
            }
            1 -> {
                (stateA as MutableState<Any?>).value = null
                val job = SafetyMemberJob(payload as SafetyMember, stateB as MutableState<*>, null)
                (owner as CoroutineScope).launch(block = job)
            }
            2 -> {
                val latitude = payload as Double
                // The latitude comes from payload, the longitude from stateA and the label from
                // stateB's name.
                val longitude = stateA as Double
                val label = (stateB as SafetyAlert).name
                SafetyScreen.openMap(owner as Context, latitude, longitude, label)
            }
            3 -> {
                val busy = stateA as MutableState<Boolean>
                SafetyScreen.setBusy(busy, true)
                val message = stateB as MutableState<String>
                // Busy is set and the message cleared before launching, so the job starts from an
                // empty message.
                message.value = ""
                val job = ConfigRequestJob(message, busy, payload as ConfigModel, null)
                (owner as CoroutineScope).launch(block = job)
            }
            5 -> {
                val entries = payload as java.util.ArrayList<Pair<*, *>>
                // The first element of each pair is collected. The job runs only for a non-empty
                // list, but navigation to the route always runs.
                val list = java.util.ArrayList<String>(CollectionUtils.collectionSizeOrDefault(entries, 10))
                for (pair in entries) {
                    list.add(pair.first as String)
                }
                val viewModel = owner as AppViewModel
                if (list.isNotEmpty()) {
                    viewModel.viewModelScope.launch(block = IdListJob(null, viewModel, list))
                }
                val route = stateB as String
                (stateA as Function1<String, Unit>).invoke(route)
            }
            6 -> {
                val floatValue = (stateA as MutableFloatState).floatValue
                val intValue = (stateB as MutableIntState).intValue
                WakeLockManager.start(owner as Context, payload as WakeConfig, floatValue, intValue, false)
            }
            7 -> {
                val clip = owner as SoundClip
                val context = payload as Context
                val playingPath = stateA as MutableState<String?>
                val player = stateB as MutableState<MediaPlayer?>
                // If the clip is the one playing, its player is released, with errors ignored, and
                // both states are cleared before the file goes.
                if (playingPath.value == clip.path) {
                    try {
                        val mediaPlayer = player.value
                        mediaPlayer?.release()
                    } catch (ignored: Throwable) {
                    }
                    player.value = null
                    playingPath.value = null
                }
                val store = SleepSoundsStore
                val path = clip.path
                // File deletion and the rewrite run under a lock on SleepSoundsStore. This
                // serializes them only with code that locks the same object.
                synchronized(store) {
                    try {
                        File(path).delete()
                    } catch (ignored: Throwable) {
                    }
                    val nights = SleepSoundsStore.loadNights(context)
                    val list = java.util.ArrayList<DailyRecord>(CollectionUtils.collectionSizeOrDefault(nights, 10))
                    for (original in nights) {
                        var night = original
                        val clips = night.clips
                        // Nights without the clip are kept as they are. In the others, every clip
                        // with that path is removed; for example, a, b, a becomes b.
                        if (clips.any { it.path == path }) {
                            val remaining = java.util.ArrayList<SoundClip>()
                            for (other in night.clips) {
                                if (other.path != path) {
                                    remaining.add(other)
                                }
                            }
                            night = DailyRecord.withClips(night, remaining)
                        }
                        list.add(night)
                    }
                    // The rebuilt list is saved asynchronously through apply, and only then
                    // published to the in-memory nights value.
                    context.getSharedPreferences("sleep_sounds", 0).edit()
                        .putString("nights", AudioMetrics.serialize(list)).apply()
                    SleepSoundsStore.nights.value = list
                }
            }
            8 -> {
                val text = stateA as State<String>
                // The callback runs only when the text is not blank.
                if (!StringUtils.isBlank(text.value)) {
                    val gateway = (stateB as MutableState<CheckoutGateway>).value
                    val entered = text.value
                    val checked = (payload as MutableState<Boolean>).value
                    (owner as Function3<Any?, String, Boolean, Unit>).invoke(
                        gateway,
                        entered,
                        checked
                    )
                }
            }
            9 -> {
                (owner as AppViewModel).saveValue(payload as String, stateB as String)
                (stateA as MutableState<Any?>).value = null
            }
            10 -> {
                val normalized = StringResources.normalize(stateA as String)
                ProtoHelper.submit(owner as Context, payload as String, normalized, stateB as String, null)
            }
            12 -> {
                val sermon = payload as SermonDoc
                val note =
                    SermonNote(
                        UUID.randomUUID().toString(),
                        sermon.date,
                        sermon.title,
                        sermon.speaker,
                        (stateA as ChurchDoc).name,
                        sermon.passages,
                        sermon.outline,
                        System.currentTimeMillis(),
                        System.currentTimeMillis(),
                        384
                    )
                (owner as AppViewModel).sermonNoteDraft.value = note
                (stateB as Function1<String, Unit>).invoke("sermon_notes")
            }
            13 -> {
                NoteActions.setVisible(stateA as MutableState<Boolean>, false)
                val pair = Pair(owner as String, payload as ReadingNoteDoc)
                (stateB as MutableState<Pair<String, ReadingNoteDoc>?>).value = pair
            }
            14 -> {
                NoteActions.setVisible(stateA as MutableState<Boolean>, false)
                val note = payload as ReadingNoteDoc
                val text = note.text
                val name = note.name
                // The share text is the note text, a blank line, then the name followed by ", on "
                // and the formatted list.
                val shareText = text + "\n\n" + name + ", on " + BiblePlans.formatList(stateB as List<String>)
                NoteActions.shareText(owner as Context, shareText, "Share")
            }
            15 -> {
                val job = SermonNoteJob(payload as Context, stateB as SermonNote, null)
                (owner as CoroutineScope).launch(block = job)
                (stateA as MutableState<Any?>).value = null
            }
            16 -> {
                val session = owner as Session
                val target: Any?
                val navigate: Any?
                if (session.locked && !PlanAccess.matches((payload as AppState).user, AiFeature.SANCTUARY_FULL)) {
                    target = CoachType.SANCTUARY
                    navigate = stateA
                } else {
                    target = "sanctuary/" + session.id
                    navigate = stateB
                }
                (navigate as Function1<Any?, Unit>).invoke(target)
            }
            17 -> {
                val settings = AlarmSettings.copy(owner as AlarmSettings, false, 0, 0, null, payload as WakeStyle, false, 0, 111)
                val scope = stateA as CoroutineScope
                WakeAlarmScreenKt.saveAlarm(settings, stateB as Context, scope)
            }
            18 -> {
                val hidden = false
                (stateA as MutableState<Boolean>).value = hidden
                val viewModel = owner as AppViewModel
                viewModel.viewModelScope.launch(block = ConfirmActionJob(null, viewModel, payload as String))
                (stateB as Function0<Unit>).invoke()
            }
            19 -> {
                // Both values are read when the purchase is made, not when the runner is built.
                val enabled = (stateB as PurchaseOptions).enabled
                val value = (stateA as MutableState<String>).value
                (owner as AppViewModel).purchaseGift(payload as GiftCodeProduct, enabled, value)
            }
            20 -> {
                val first = payload as String
                val second = stateB as String
                // The first string comes from payload and the second from stateB. The state is
                // cleared after the save call returns.
                PeriodReminders.save(owner as Context, first, second)
                (stateA as MutableState<Any?>).value = null
            }
        }
    }
}
