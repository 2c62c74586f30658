// ActionLambda's cases that no caller constructs (callers use 1, 5, 7 and 19; ConnectivityFlow's ActionLambda(25) is a one-argument close action this class has no constructor for) and whose lines name classes or members no file declares (list row contents and key lambdas, editor and link forms, drafts, sensor and intent listeners, import, reply, reminder and step jobs, picker state, sync ops, history codecs, the baby-event import's IdFormat, Tasks' await bridge), with case 26's constructor: they can't compile.
package unnamed

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.TasksKt
import org.json.JSONObject
import java.util.Collections

/**
 * Dispatches on caseIndex, casting the three stored values and the invoke argument to the types
 * that case expects. A case given values of other types fails with ClassCastException only when
 * invoke runs, not when the object is built. The constructor shown always selects case 26.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambdaUnreached : Function1<Any?, Any?> {
    /**
     * What each field means depends on the case. For example, case 26 keeps the AppState in
     * firstArg, the row click callback in secondArg and the item list in thirdArg.
     */
    @JvmField val caseIndex: Int; @JvmField val firstArg: Any?; @JvmField val secondArg: Any?; @JvmField val thirdArg: Any?
    constructor(first: AppState, second: Function1<Any?, Any?>, third: List<*>) { this.caseIndex = 26; this.thirdArg = third; this.secondArg = second; this.firstArg = first }

    /**
     * The result depends on the case. List-building and job-launching cases return Unit. Cases 2,
     * 9 and 24 return a copied state, and case 15 returns what EditorReducer.withDraft gives.
     * Cases 3 and 4 return the points they award, and cases 22 and 25 return a DisposeAction.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // The Throwable may be null. All four values go to TasksKt.a, and its result is
            // returned unchanged.
            28 -> return TasksKt.a(firstArg as CancellationTokenSource, secondArg as Deferred<*>, thirdArg as TaskCompletionSource<*>, arg as Throwable?)
            27 -> {
                val text = arg as String
                val target = firstArg as String
                val model = thirdArg as AppViewModel
                // The save job is launched and not awaited, so the held MutableState is cleared
                // before the job has run.
                model.viewModelScope.launch(block = SaveReplyJob(null, model, target, text))
                (secondArg as MutableState<Any?>).value = null
                return Unit
            }
            26 -> {
                val scope = arg as LazyListScope
                val keyOf = StateKeyLambda(21)
                val list = thirdArg as List<*>
                val size = list.size
                // Row keys come from IndexedKeyLambda wrapping StateKeyLambda over the same list
                // that supplies the count. The list therefore fixes both how many rows there are
                // and what their keys are.
                val key = IndexedKeyLambda(16, keyOf, list)
                val contentType = ContentTypeLambda(list, 13)
                val onClick = secondArg as Function1<Any?, Any?>
                val state = firstArg as AppState
                scope.items(size, key, contentType,
                    composableLambdaInstance(-632812321, true, StateRowContent(state, onClick, list)) as (@Composable LazyItemScope.(Int) -> Unit))
                return Unit
            }
            25 -> {
                val p = arg as DisposableEffectScope
                val ctx = secondArg as Context
                val step = thirdArg as MutableIntState
                val listener = IntentListener(4, ctx, step)
                val host = firstArg as dv0
                // The listener is handed to host.a. The returned DisposeAction receives that same
                // host and listener, so disposal acts on exactly the pair registered here.
                host.a(listener)
                return DisposeAction(10, host, listener)
            }
            24 -> {
                val state = arg as EditorState
                val code = (secondArg as LinkCode).value
                // Only linkForm changes in the copied EditorState. Its code is taken from
                // LinkCode, its message is emptied and its label comes from thirdArg. Every other
                // field is kept.
                return state.copy(linkForm = (firstArg as LinkForm).copy(code = code, message = "", label = thirdArg as String))
            }
            23 -> {
                // The text passes through Texts.clip(800) before it is stored. The stored value is
                // read back and clipped again before it goes into the drafts map.
                val text = Texts.clip(800, arg as String)
                val state = thirdArg as MutableState<String>
                state.value = text
                val current = state.value
                val drafts = DraftStore.drafts
                // Adding a pair to the map builds a new map, so an earlier draft under the same
                // key is replaced and other drafts are kept. The store is saved only after the
                // in-memory value has changed.
                drafts.value = drafts.value + (secondArg as String to Texts.clip(800, current))
                DraftStore.save(firstArg as Context)
                return Unit
            }
            22 -> {
                val scope = arg as DisposableEffectScope
                val level = thirdArg as MutableFloatState
                val listener = SensorReadingListener(level, 2)
                val s = firstArg as Sensor?
                val man = secondArg as SensorManager?
                if (s != null && man != null) man.registerListener(listener, s, 3)
                return DisposeAction(6, man, listener)
            }
            21 -> {
                val doc = arg as sZ
                (secondArg as MutableState<String>).value = Texts.clip(60, doc.h("name") ?: "")
                (thirdArg as MutableState<String>).value = doc.h(when ((firstArg as RoomInfo).ordinal) { 0 -> "ownerUid"; 1 -> "moderatorUid"; else -> "createdBy" }) ?: ""
                return Unit
            }
            20 -> {
                val p = arg as LazyListScope
                val onBack = secondArg as Function0<Any?>
                // The header is added before the step rows, so it always sits at the first
                // position in the list.
                p.item(content = composableLambdaInstance(-1522370080, true, HeaderContent(onBack, 4)) as (@Composable LazyItemScope.() -> Unit))
                val items = JourneyCatalog.stepsFor(firstArg as JourneyMode)
                val keyOf = StepKeyLambda(15)
                val size = items.size
                val key = IndexedItemLambda(21, keyOf, items)
                val contentType = IndexedItemLambda(items, 22)
                val state = thirdArg as MutableState<Any?>
                p.items(size, key, contentType,
                    composableLambdaInstance(-632812321, true, StepRowContent(items, state)) as (@Composable LazyItemScope.(Int) -> Unit))
                return Unit
            }
            18 -> {
                val marker = arg as HeadacheEntry?
                val entry = if (marker == null) null else (firstArg as List<HeadacheRecord>).find { it.id == marker.id }
                // When there is no match, or the marker is null, the flag is set and secondArg is
                // left untouched. When a record matches, only secondArg is set.
                if (entry == null) { (thirdArg as MutableState<Boolean>).value = true } else { (secondArg as MutableState<Any?>).value = entry }
                return Unit
            }
            17 -> {
                arg as Boolean
                val ctx = secondArg as Context
                val state = thirdArg as MutableIntState
                (firstArg as CoroutineScope).launch(block = StepRefreshJob(ctx, state, null))
                return Unit
            }
            16 -> {
                val clip = arg as String
                val model = thirdArg as AppViewModel
                val ctx = secondArg as Context
                (firstArg as CoroutineScope).launch(block = LinkImportJob(model, clip, ctx, null))
                return Unit
            }
            15 -> {
                val editorState = arg as EditorState
                // The title is clipped to 40 and the details to 200, both read from the two text
                // states at invoke time.
                val progress = TextInput.clip(40, (secondArg as MutableState<String>).value)
                val fuel = TextInput.clip(200, (thirdArg as MutableState<String>).value)
                return EditorReducer.withDraft(editorState, (firstArg as EntryDraft).copy(title = progress, details = fuel))
            }
            14 -> {
                val launcher = firstArg as uE0
                val p = arg as PickTarget
                (secondArg as MutableState<PickTarget?>).value = p
                val error = thirdArg as MutableState<String>
                error.value = ""
                try { launcher.a(arrayOf("*/*")) } catch (e: Exception) { error.value = "No app on this phone can pick files." }
                return Unit
            }
            13 -> {
                val scope = arg as LazyListScope
                val label = secondArg as String
                val max = (firstArg as PickerState).maxFor(label)
                // The numbers 1..max are split into rows of five. For example, max 12 gives
                // [1..5], [6..10] and [11, 12]: three rows, the last one shorter. A max below 1
                // gives no rows.
                val rows = (1..max).chunked(5)
                val contentType = RowTypeLambda(1, rows)
                val onPick = thirdArg as Function2<Any?, Any?, Any?>
                // With a null key, each row's position serves as its key.
                scope.items(rows.size, null, contentType,
                    composableLambdaInstance(-632812321, true, NumberRowContent(rows, onPick, label)) as (@Composable LazyItemScope.(Int) -> Unit))
                return Unit
            }
            12 -> {
                val p = arg as LazyListScope
                val values = firstArg as List<*>
                val contentType = IndexedItemLambda(values, 10)
                val picker = thirdArg as PickerState
                val onSelect = secondArg as Function1<Any?, Any?>
                p.items(values.size, null, contentType,
                    composableLambdaInstance(-632812321, true, OptionRowContent(values, picker, onSelect)) as (@Composable LazyItemScope.(Int) -> Unit))
                // The footer is appended after every option row, even when values is empty.
                p.item(content = OptionSingletons.footer)
                return Unit
            }
            11 -> {
                val p = arg as LazyListScope
                val values = firstArg as List<*>
                val contentType = IndexedItemLambda(values, 7)
                val onSelect = secondArg as Function3<Any?, Any?, Any?, Any?>
                val picker = thirdArg as PickerState
                p.items(values.size, null, contentType,
                    composableLambdaInstance(-632812321, true, ChoiceRowContent(values, onSelect, picker)) as (@Composable LazyItemScope.(Int) -> Unit))
                return Unit
            }
            10 -> {
                val text = arg as String
                val uri = (firstArg as LinkSource).value()
                val model = thirdArg as AppViewModel
                model.viewModelScope.launch(block = SaveTextJob(null, model, text, uri))
                (secondArg as MutableState<Any?>).value = null
                return Unit
            }
            9 -> {
                val snapshot = arg as BabyState
                val babyId = firstArg as String
                // If no baby has the given id, the snapshot is returned unchanged and no ops are
                // built.
                val baby = snapshot.babies.firstOrNull { it.id == babyId } ?: return snapshot
                val eventsVersion = secondArg as ValueBox
                val version = eventsVersion.value as String
                // The ops are built in a fixed order: the baby payload, then one put op per event
                // of that baby, each wrapping a one-event list, then one marker op per milestone.
                // For example, baby "b1" with two events and milestone "b1:walk" yields four ops.
                // The colon in the prefix keeps milestone "b10:x" out.
                val ops = buildList {
                    add(SyncOps.wrap(version, SyncOps.babyPayload(baby)))
                    snapshot.events.filter { it.babyId == babyId }.forEach { val putOps = JSONObject().put("t", "put"); add(SyncOps.wrap(version, putOps.put("e", CareStrings.eventsJson(Collections.singletonList(it))))) }
                    snapshot.milestones.filter { it.startsWith(babyId + ":") }.forEach { add(SyncOps.wrap(version, SyncOps.markerPayload(it, true))) }
                }
                // Any earlier share for this baby is dropped and a new SyncLink is appended. The
                // new ops are placed before the existing outbox entries.
                val links = snapshot.shares.filter { it.babyId != babyId }
                val now = System.currentTimeMillis()
                return snapshot.copy(
                    shares = links + SyncLink(babyId, eventsVersion.value as String, 0L, thirdArg as String, now),
                    outbox = ops + snapshot.outbox
                )
            }
            8 -> {
                arg as Boolean
                val scope = firstArg as CoroutineScope
                val ctx = secondArg as Context
                val record = thirdArg as String
                scope.launch(block = ReminderToggleJob(null, ctx, record))
                return Unit
            }
            6 -> {
                val enabled = arg as Boolean
                val minute = (thirdArg as ReminderSlot).minute
                ReminderScheduler.setReminder(firstArg as Context, secondArg as ReminderKind, enabled, minute)
                return Unit
            }
            4 -> {
                val p = arg as MutablePreferences
                // The events JSON is read under the key given by UserKeys.eventsKey. If the key is
                // absent, an empty array is used.
                val cloudUid = p[UserKeys.eventsKey(p)] ?: "[]"
                val model = thirdArg as AppViewModel
                val allEvents = AppViewModel.decodeEvents(model, cloudUid)
                val baby = firstArg as String
                val hasMissingEnd = allEvents.any { it.babyId == baby && !it.isFinished() }
                // If the baby has no unfinished event, nothing is written and no points are given.
                if (!hasMissingEnd) return 0
                val key = UserKeys.eventsKey(p)
                // Close every still-open event of this baby
                val changed = allEvents.map { event ->
                    val timedOut = event.babyId == baby && !event.isFinished()
                    // Each closed event takes the current time as it is mapped and the note
                    // clipped to 200. Events of other babies, and finished ones, stay as they are.
                    if (!timedOut) event else event.copy(endedAt = System.currentTimeMillis(), endNote = TextInput.clip(200, secondArg as String))
                }
                p[key] = AppViewModel.encodeEvents(model, changed)
                PrefCodec.addPoints(p, 25)
                // The points added to the preferences and the returned value are both 25.
                return 25
            }
            3 -> {
                val p = arg as MutablePreferences
                val entries = HistoryCodec.parseCoachLog(p[PrefKeys.COACH_LOG] ?: "[]")
                val level = firstArg as String
                // This check runs on the log before the new entry is appended.
                val firstEntryToday = entries.none { it.level == level }
                val coachStyle = secondArg as String
                val alreadyLogged = entries.any { it.level == level && it.style == coachStyle }
                val summary = thirdArg as WorkoutSummary
                val score = summary.score()
                val logs = HistoryCodec.encodeCoachLog(entries + CoachLogEntry(level, coachStyle, summary.intensity, score, System.currentTimeMillis()))
                p[PrefKeys.COACH_LOG] = logs
                // The entry is appended in every case. A log already holding (A, calm) awards 0
                // for (A, calm), 10 for (A, firm) and 20 for (B, calm).
                return when { alreadyLogged -> 0; firstEntryToday -> { PrefCodec.addPoints(p, 20); 20 }; else -> { PrefCodec.addPoints(p, 10); 10 } }
            }
            2 -> {
                val appState = arg as BabyState
                val baby = thirdArg as Baby
                // Duplicates are detected by the pair (type, startTime) among this baby's existing
                // events only.
                val existingKeys = appState.events.filter { it.babyId == baby.id }.map { Pair(it.type, it.startTime) }.toHashSet()
                val importableEvents = firstArg as List<BabyItem>
                // Import items are checked against existing events, not against each other. Two
                // identical items in the import are therefore both added.
                val newItems = importableEvents.filter { !existingKeys.contains(Pair(it.kind, it.start)) }
                val events = newItems.mapIndexed { i, item ->
                    val durationSeconds = if (item.kind == EventType.BREAST && item.end > item.start) ((item.end - item.start) / 1000L).toInt().coerceIn(0, 14400) else 0
                    // The id joins the start time in base 36 with the item's index kept to its low
                    // 20 bits, also in base 36.
                    val exportId = IdFormat.join(item.start.toString(36), (i and 0xfffff).toString(36))
                    // Breast feeds split their duration between the two sides
                    val left = when (item.side) { BreastSide.LEFT -> durationSeconds; BreastSide.RIGHT -> 0; else -> durationSeconds / 2 }
                    // With no recognised side, an odd total puts the extra second on the right:
                    // 901 gives left 450 and right 451.
                    val right = when (item.side) { BreastSide.LEFT -> 0; BreastSide.RIGHT -> durationSeconds; else -> durationSeconds - durationSeconds / 2 }
                    val note = CareStrings.sanitizeNote(200, item.note)
                    BabyEvent(exportId, baby.id, item.kind, item.start, item.end, left, right, item.side, item.ml, feedingType = item.milk, diaperType = item.diaper, notes = note)
                }
                (secondArg as Ref.IntRef).element = events.size
                // Imported events come before the existing ones in the new state.
                return appState.copy(events = events + appState.events)
            }
            0 -> {
                val p = arg as LazyListScope
                val s = firstArg as AppState
                val entries = s.entries
                val keyOf = EntryKeyLambda(0)
                val size = entries.size
                val key = IndexedKeyLambda(0, keyOf, entries)
                val contentType = IndexedItemLambda(entries, 0)
                val onClick = secondArg as Function1<Any?, Any?>
                val model = thirdArg as AppViewModel
                p.items(size, key, contentType,
                    composableLambdaInstance(-1091073711, true, EntryRowContent(entries, onClick, s, model)) as (@Composable LazyItemScope.(Int) -> Unit))
                // The footer item is added only when showFooter is set.
                if (s.showFooter) p.item(content = EntryListSingletons.footer)
                return Unit
            }
            else -> throw IllegalStateException("Unexpected case $caseIndex")
        }
    }
}
