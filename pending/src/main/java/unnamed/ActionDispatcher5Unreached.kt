// ActionDispatcher5's kinds 1-4, 6-12, 14, 15 and 17-21 (the else branch) with their typed constructors, which no caller constructs (the one caller, JoinInviteScreen's Join button, builds kind 13) and whose lines name classes no file declares (ItemDraft, ItemKind, ItemStateAccess, ShareJob, CloudCodeKeys, ConfigModel, DayCheckIn, DateKeys, StringMatching, TextPair, SessionRecord, ChannelBuilderEvent, UserSettings, SubmitAnswerJob, LiveRoom, LiveRoomJob, RecoveryUi, SubmitAnswerJob2, InviteUi, InviteCodeLoader, InputSubmitter, JoinTransform, TextCharsets, TextJoiner, WorkoutPlace) or call declared ones in forms none has (ShareBitmapTask with a DuelShare and ViewModelActionDispatcher.onValueChanged): they can't compile.
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.alvalio.app.data.AppViewModel

import java.time.LocalDate
import java.util.Collections
import java.util.Locale
import java.util.zip.CRC32

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of many unrelated UI actions, picked by caseIndex. The five generic slots carry that
 * case's inputs. The typed constructors below decide which value goes into which slot, so the
 * casts in a case must match the argument order its constructor passes to the primary one.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher5Unreached(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val caseIndex: Int
) : () -> Any? {
    /**
     * Every branch ends with Unit, including the early return in case 6. The Any? result only
     * satisfies the () -> Any? type. A slot that holds the wrong type for its case fails with
     * ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Builds a fresh draft from the three edited states and passes it to the callback in
            // firstArg. It keeps the existing draft's id when fifthArg holds one. Only the name
            // text is trimmed; the second text and the kind pass through unchanged.
            1 -> {
                val item = fifthArg as ItemDraft?
                val id = item?.id ?: ""
                val updated = ItemDraft(
                    id,
                    StringUtils.trim((secondArg as MutableState<String>).value).toString(),
                    (thirdArg as MutableState<String>).value,
                    (fourthArg as MutableState<ItemKind>).value
                )
                (firstArg as (ItemDraft) -> Any?).invoke(updated)
                Unit
            }
            // Does nothing without a draft. Otherwise busy is raised before the launch, so it is
            // already true when launch returns. The job gets that same busy state, plus the
            // callback from fourthArg.
            2 -> {
                val item = thirdArg as ItemDraft?
                if (item != null) {
                    val busy = secondArg as MutableState<Boolean>
                    ItemStateAccess.setBusy(busy, true)
                    val job = RequestDispatchCoroutine(fifthArg as Context, item, fourthArg as () -> Any?, busy, null)
                    (firstArg as CoroutineScope).launch(block = job)
                }
                Unit
            }
            // While busy stays true, repeated calls do nothing. The error text is cleared before
            // each new attempt, so a message from an earlier attempt is gone when the job starts.
            3 -> {
                val busy = secondArg as MutableState<Boolean>
                if (!ItemStateAccess.isBusy(busy)) {
                    busy.value = true
                    val error = thirdArg as MutableState<String>
                    error.value = ""
                    val job = ShareJob(fifthArg as Context, fourthArg as ItemDraft, error, busy, null)
                    (firstArg as CoroutineScope).launch(block = job)
                }
                Unit
            }
            // The error is cleared and the entered code is shown first. The code is written to
            // preferences only when encode returns non-null. The reload and the config update run
            // either way, so a code that fails to encode still refreshes the config from the
            // current backup value.
            4 -> {
                (secondArg as MutableState<String?>).value = null
                val code = firstArg as String
                (thirdArg as MutableState<String>).value = code
                val encoded = CloudCodeKeys.encode(code)
                val context = fifthArg as Context
                if (encoded != null) {
                    context.applicationContext
                        .getSharedPreferences("hs_vault", 0)
                        .edit()
                        .putString("code", encoded)
                        .apply()
                }
                CloudBackup.reload(context)
                (fourthArg as ConfigModel).update(CloudBackup.currentValue())
                Unit
            }
            6 -> {
                val title = firstArg as String
                val items = fourthArg as ArrayList<*>
                // A blank title or no items skips saving. The best-check below still runs, and the
                // last-record display too when there are items.
                if (!StringUtils.isBlank(title) && !items.isEmpty()) {
                    // The check-in is stamped with the current time and today's key. A new list
                    // with it appended is assigned to entries, and the store is then saved.
                    val entries = AppStore.mutableEntries
                    val current = entries.value as Collection<*>
                    val checkIn = DayCheckIn(
                        System.currentTimeMillis(),
                        DateKeys.today(),
                        StringUtils.trim(title).toString(),
                        items
                    )
                    entries.value = ListUtils.plus(current, checkIn)
                    AppStore.save(fifthArg as Context)
                }
                // The latest check-in is chosen by timestamp, not by list position. It is the one
                // just added only when no stored entry has a later timestamp.
                val latest = (AppStore.entries.value as Iterable<DayCheckIn>).maxByOrNull { it.timestamp }
                var message: String? = null
                if (latest != null) {
                    // Earlier check-ins with the same title as the latest one
                    val earlier = ArrayList<DayCheckIn>()
                    for (checkIn in AppStore.entries.value as List<DayCheckIn>) {
                        if (StringMatching.equalsText(checkIn.title, latest.title, true) && checkIn.timestamp < latest.timestamp) {
                            earlier.add(checkIn)
                        }
                    }
                    if (!earlier.isEmpty()) {
                        val earlierItems = ArrayList<Any?>()
                        for (checkIn in earlier) {
                            CollectionUtils2.addAll(checkIn.items, earlierItems)
                        }
                        // Compares the best score over all earlier check-ins' items with the best
                        // over the latest's items. Earlier scores 80 and 95 with a latest best of
                        // 100 produce the message; a latest best of 95 does not, because the test
                        // is strictly greater. With no earlier items, previousBest is null and no
                        // message is set.
                        val previousBest = earlierItems.maxOfOrNull { ExerciseUtils.score(it as BestRecord) }
                        if (previousBest != null) {
                            val latestBest = (latest.items as Iterable<*>).maxOfOrNull { ExerciseUtils.score(it as BestRecord) }
                            if ((latestBest ?: 0.0) > previousBest) {
                                message = TextConcat.concat("New best on ", title, "!")
                            }
                        }
                    }
                }
                (secondArg as MutableState<String?>).value = message
                // The next input row is seeded from the last item of the list passed in, not from
                // the stored check-in. With no items the case returns here and leaves that state
                // untouched.
                val last = ListUtils.lastOrNull(items) as BestRecord? ?: return Unit
                val amountText = last.amount.toString()
                // A whole-number weight loses its trailing .0: 20.0 shows as 20, while 22.5 stays
                // 22.5. A weight of zero or below gives an empty text.
                val weightText = if (last.weight > 0.0) StringUtils.removeSuffix(last.weight.toString(), ".0") else ""
                (thirdArg as MutableState<List<TextPair>>).value = Collections.singletonList(TextPair(amountText, weightText))
                Unit
            }
            7 -> {
                // Sharing starts only after a bitmap has been captured; with none, the case does
                // nothing.
                val bitmap = (secondArg as MutableState<Bitmap?>).value
                if (bitmap != null) {
                    val job = ShareBitmapTask(fifthArg as Context, fourthArg as DuelShare, bitmap, thirdArg as MutableState<*>, null)
                    (firstArg as CoroutineScope).launch(block = job)
                }
                Unit
            }
            8 -> {
                // The stage moves to DONE whether or not a record exists. Only the enqueued action
                // depends on the record.
                val record = firstArg as SessionRecord?
                if (record != null) {
                    val action = ChannelBuilderEvent(record, fifthArg as MutableIntState, secondArg as MutableState<*>, thirdArg as MutableState<*>)
                    AppComponents.enqueue(action)
                }
                (fourthArg as MutableState<Stage>).value = Stage.DONE
                Unit
            }
            9 -> {
                // Playback starts with the user's playback rate before the stage switches to
                // SESSION.
                AudioPlayer.play(fifthArg as Context, firstArg as Session, thirdArg as String?, Voice.U, (fourthArg as UserSettings).playbackRate, 0, 0)
                (secondArg as MutableState<Stage>).value = Stage.SESSION
                Unit
            }
            10 -> {
                // The callback in firstArg receives 5 only when execute returns exactly true; null
                // or false skip it. The flag in fourthArg becomes true in every case.
                val job = SubmitAnswerJob(System.currentTimeMillis(), DateKeys.today(), fifthArg as SessionRecord, secondArg as MutableState<*>, thirdArg as MutableState<*>)
                if (AppComponents.execute(job) == true) {
                    (firstArg as (Int) -> Any?).invoke(5)
                }
                (fourthArg as MutableState<Boolean>).value = true
                Unit
            }
            11 -> {
                // The value goes into the map first and is then reported along with the key and
                // the string in fifthArg. A null value is stored as a null entry; the key is not
                // removed.
                val key = secondArg as String?
                val values = firstArg as SnapshotStateMap<String?, String?>
                val value = thirdArg as String?
                values[key] = value
                val dispatcher = fourthArg as ViewModelActionDispatcher
                dispatcher.onValueChanged.invoke(fifthArg as String?, key, value)
                Unit
            }
            12 -> {
                // The note follows the step line after a newline. Once the text is sent, the asked
                // flag is set both in preferences and in the state, so it holds beyond this
                // screen.
                val step = thirdArg as TextPair
                val text = "Last week's step from \"${step.first}\": ${step.second}\n" + (fourthArg as String?)
                (firstArg as (String) -> Any?).invoke(text)
                (fifthArg as Context).applicationContext
                    .getSharedPreferences("sermon_reflection", 0)
                    .edit()
                    .putBoolean("stepAsked", true)
                    .apply()
                (secondArg as MutableState<Boolean>).value = true
                Unit
            }
            14 -> {
                // The selected id is set before the job launches, so the selection shows at once.
                // The job receives the same state.
                val room = fourthArg as LiveRoom
                val roomId = room.id
                val selectedId = secondArg as MutableState<String?>
                selectedId.value = roomId
                val job = LiveRoomJob(fifthArg as LiveGroup, room, thirdArg as MutableState<*>, selectedId, null)
                (firstArg as CoroutineScope).launch(block = job)
                Unit
            }
            15 -> {
                // Advances the page until it reaches the last index of the list in firstArg, and
                // submits on that page. With 3 pages, indices 0 and 1 advance and 2 submits. An
                // empty list has lastIndex -1, so it submits at once.
                val page = fifthArg as MutableIntState
                if (page.intValue < CollectionUtils.lastIndex(firstArg as List<*>)) {
                    IntStateOps.add(page, 1)
                } else {
                    val dateKey = DateKeys.today()
                    val answers = fourthArg as SnapshotStateList<*>
                    // Answers are split at 9: the first nine go into one list and the rest into
                    // the other, so 12 answers give 9 and 3.
                    val firstPart = ListUtils.toList(ListUtils.take(answers, 9) as Iterable<*>)
                    val secondPart = ListUtils.toList(ListUtils.drop(answers, 9) as Iterable<*>)
                    val request = SettingsRequest(dateKey, thirdArg as ParentRole, firstPart, secondPart)
                    (secondArg as (SettingsRequest) -> Any?).invoke(request)
                }
                Unit
            }
            17 -> {
                // Uses the same busy guard and error reset as case 3, with a different job.
                val busy = secondArg as MutableState<Boolean>
                if (!RecoveryUi.isBusy(busy)) {
                    busy.value = true
                    val error = thirdArg as MutableState<String>
                    error.value = ""
                    val job = SubmitAnswerJob2(fourthArg as MutableState<*>, fifthArg as MutableState<*>, error, busy, null)
                    (firstArg as CoroutineScope).launch(block = job)
                }
                Unit
            }
            18 -> {
                // Unlike cases 3 and 17, this case does not check busy first. It always sets busy
                // and launches.
                val busy = secondArg as MutableState<Boolean>
                InviteUi.setBusy(busy, true)
                val error = thirdArg as MutableState<String>
                error.value = ""
                val job = InviteCodeLoader(fourthArg as MutableState<*>, fifthArg as MutableLongState, error, busy, null)
                (firstArg as CoroutineScope).launch(block = job)
                Unit
            }
            19 -> {
                // Reads the current input text and hands it to the submitter together with both
                // callbacks and both states.
                val input = (secondArg as MutableState<String>).value
                InputSubmitter.submit(firstArg as Function1<*, *>, fifthArg as Function1<*, *>, thirdArg as MutableState<*>, fourthArg as MutableState<*>, input)
                Unit
            }
            20 -> {
                val context = fifthArg as Context
                val startDay = firstArg as Long
                val cycle = (fourthArg as UserSettings).cycle
                val cycleLength = cycle.cycleLength
                // The day is today's epoch day plus the offset in secondArg, so epoch day 20000
                // with offset 3 gives 20003.
                val day = LocalDate.now().toEpochDay() + (secondArg as MutableState<Number>).value.toInt()
                val includeFlag = (thirdArg as MutableState<Boolean>).value
                // Five numbers joined with dots, in this order: start day, cycle length, period
                // length, that day, then 1 or 0 for the flag.
                val payload = ListUtils.joinToString(
                    CollectionUtils.listOf(arrayOf<Long>(startDay, cycleLength.toLong(), cycle.periodLength.toLong(), day, if (includeFlag) 1L else 0L)),
                    ".", null, null, JoinTransform(4), 30
                )
                // Two base-36 digits of CRC32 as a checksum
                val crc = CRC32()
                crc.update(payload.toByteArray(TextCharsets.defaultCharset))
                // Since 1296 is 36 squared, the remainder fits in at most two base-36 digits. A
                // remainder of 1295 gives zz, and 35 gives a single z that padStart widens to two
                // characters.
                val checksum = crc.value % 1296
                // The whole code is uppercased with Locale.ROOT, so the result does not change
                // with the device language.
                val code = TextConcat4.concat("HS-", payload, "-", StringUtils.padStart(2, checksum.toString(36))).uppercase(Locale.ROOT)
                val text = TextJoiner.join(
                    Localizer.localize("Here's my AlvaLio cycle code. Open AlvaLio \u2192 Men's Wellness \u2192 Support her cycle and paste it:"),
                    "\n",
                    code
                )
                // Any throwable from startActivity is caught and ignored, including the case where
                // no app accepts the share, so the action then does nothing.
                try {
                    context.startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text),
                            null
                        )
                    )
                } catch (_: Throwable) {
                }
                Unit
            }
            else -> {
                // Any caseIndex not listed above lands here, including 5, 13 and 16.
                val place = secondArg as MutableState<WorkoutPlace>
                val selected = place.value
                val label = (thirdArg as MutableState<String>).value
                val flag = (fourthArg as MutableState<Boolean>).value
                // outdoorOnly is true only when the flag in fifthArg is set and the place is
                // OUTDOOR.
                val outdoorOnly = (fifthArg as MutableState<Boolean>).value && place.value == WorkoutPlace.OUTDOOR
                val locationType = LocationType(selected, label, flag, outdoorOnly)
                (firstArg as (LocationType) -> Any?).invoke(locationType)
                Unit
            }
        }
    }

    /**
     * For case 2, the scope goes to firstArg, busy to secondArg, the draft to thirdArg, onDone to
     * fourthArg and the context to fifthArg.
     */
    constructor(item: ItemDraft?, scope: CoroutineScope, busy: MutableState<Boolean>, context: Context, onDone: () -> Any?) :
        this(scope, busy, item, onDone, context, 2)

    /**
     * For case 12, the asked state goes to secondArg and the note to fourthArg, matching that
     * case's reads.
     */
    constructor(onSend: (String) -> Any?, step: TextPair, note: String?, context: Context, asked: MutableState<Boolean>) :
        this(onSend, asked, step, note, context, 12)

    constructor(room: LiveRoom, scope: CoroutineScope, selectedId: MutableState<String?>, group: LiveGroup, status: MutableState<*>) :
        this(scope, selectedId, status, room, group, 14)

    constructor(context: Context, session: Session, title: String?, settings: UserSettings, stage: MutableState<Stage>) :
        this(session, stage, title, settings, context, 9)

    /**
     * For case 6, the title goes to firstArg, the message state to secondArg and the item list to
     * fourthArg.
     */
    constructor(context: Context, title: String, items: ArrayList<*>, message: MutableState<String?>, lastStep: MutableState<*>) :
        this(title, message, lastStep, items, context, 6)

    /**
     * The two callbacks are split between firstArg and fifthArg, which case 19 passes to the
     * submitter in that order.
     */
    constructor(input: MutableState<String>, firstCallback: Function1<*, *>, secondCallback: Function1<*, *>, firstState: MutableState<*>, secondState: MutableState<*>) :
        this(firstCallback, input, firstState, secondState, secondCallback, 19)

    /**
     * rowScope is accepted but not stored. The day offset goes to secondArg, the slot case 20 adds
     * to today.
     */
    constructor(startDay: Long, settings: UserSettings, rowScope: RowScope, dayOffset: MutableState<*>, includeFlag: MutableState<Boolean>, context: Context) :
        this(startDay, dayOffset, includeFlag, settings, context, 20)

    /**
     * For case 4, the error state goes to secondArg and the shown-code state to thirdArg.
     */
    constructor(code: String, context: Context, config: ConfigModel, error: MutableState<*>, codeState: MutableState<String>) :
        this(code, error, codeState, config, context, 4)

    constructor(scope: CoroutineScope, bitmap: MutableState<Bitmap?>, context: Context, share: DuelShare, status: MutableState<*>) :
        this(scope, bitmap, status, share, context, 7)

    constructor(scope: CoroutineScope, busy: MutableState<Boolean>, error: MutableState<String>, context: Context, item: ItemDraft) :
        this(scope, busy, error, item, context, 3)
}
