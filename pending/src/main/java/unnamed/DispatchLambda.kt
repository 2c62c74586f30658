package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.TextureView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.alvalio.app.data.AppViewModel
import java.io.File
import java.time.LocalDate
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

/**
 * Function object whose behaviour is chosen by caseId. firstArg and secondArg are captured values
 * whose types differ per case, and each branch casts them. A wrong pairing fails with
 * ClassCastException.
 */
class DispatchLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val result = Unit
        val second = secondArg
        val first = firstArg
        when (caseId) {
            // True starts speaking. False only shows the microphone snackbar on the captured scope
            // and leaves the speaking state untouched.
            0 -> {
                if (o as Boolean) {
                    RoomManager.setSpeaking(true)
                } else {
                    val snackbarHostState = second as SnackbarHostState
                    (first as CoroutineScope).launch(block = ShowMicrophoneSnackbarJob(snackbarHostState, null))
                }
                return result
            }
            1 -> {
                val builder = o as KeyValueBuilder
                val kSerializer: KSerializer<*> = first as KSerializer<*>
                // Field order is key then value, matching the two captured serializers in that
                // order.
                builder.element("key", kSerializer.descriptor)
                val kSerializer2: KSerializer<*> = second as KSerializer<*>
                builder.element("value", kSerializer2.descriptor)
                return result
            }
            2 -> {
                val disposableEffectScope = o as DisposableEffectScope
                val context = first as Context
                HabitNudges.init(context)
                val handler = DeepLinkHandler(context)
                val controller = second as ContextBridge
                controller.listeners.add(handler)
                val backStack = controller.backStack
                // Replay the current entry to the newly registered listener
                if (!backStack.isEmpty()) {
                    // Only the top entry is replayed, so the new handler sees the current
                    // destination without waiting for the next navigation.
                    val entry = backStack.last() as BackStackEntry
                    handler.handleDeepLink(entry.destination, entry.arguments())
                }
                // The returned action carries the controller and handler registered above, so
                // cleanup can pair them.
                return DisposeAction(8, controller, handler)
            }
            3 -> {
                val disposableEffectScope = o as DisposableEffectScope
                val observer = unnamed.LifecycleListener(second as Context, 3)
                val owner = first as LifecycleProvider
                owner.lifecycle.addObserver(observer)
                return DisposeAction(9, owner, observer)
            }
            4 -> {
                val intValue = o as Int
                val list = first as ArrayList<*>
                // The int is an index into the captured list. An out-of-range index throws before
                // the state is touched.
                val topic = list.get(intValue) as HealthTopic
                val state = second as MutableState<List<HealthTopic>>
                val value = state.value
                val value2: List<HealthTopic>
                // Toggles membership: a selected topic is removed, an unselected one is added. The
                // state gets a new list, never a mutated one.
                if (value.contains(topic)) {
                    value2 = ListUtils.minus(state.value, topic)
                } else {
                    value2 = ListUtils.plus(state.value, topic)
                }
                state.value = value2
                return result
            }
            5 -> {
                val lazyListScope = o as LazyListScope
                val content = second as CareCardContent
                // The current content is rendered once as a header item. The loop below drops
                // every entry equal to it, not just the first, so it does not appear twice.
                lazyListScope.item(null, null, composableLambdaInstance(-434295929, true, AsYouPrayLambda(content, 2)))
                val entries = (first as LoadingState).entries as Iterable<*>
                val arrayList = ArrayList<Any?>()
                val iterator = entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as CareCardContent) != content) {
                        arrayList.add(next)
                    }
                }
                lazyListScope.items(arrayList.size, null, ListUtils2(12, arrayList), composableLambdaInstance(-632812321, true, MissionItemRenderer(arrayList)))
                return result
            }
            6 -> {
                val intValue = o as Int
                val appState = first as UiState
                // The index picks from the symptoms for the current condition key. The new set
                // comes from this snapshot of settings and is saved asynchronously.
                val condition = SymptomCatalog.symptomsFor(appState.settings.conditionKey).get(intValue) as HealthCondition
                val selected = appState.settings.selectedConditions
                val selection = if (selected.contains(condition)) SetOps.minus(selected, condition) else SetOps.plus(selected, condition)
                val model = second as AppViewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SaveSelectionJob(model, selection, null))
                return result
            }
            7 -> {
                val disposableEffectScope = o as DisposableEffectScope
                val observer = unnamed.LifecycleCallback(second as MutableIntState, 2)
                val owner = first as LifecycleProvider
                owner.lifecycle.addObserver(observer)
                return DisposeAction(11, owner, observer)
            }
            8 -> {
                val context = o as Context
                val previewView = CameraPreviewView(context)
                // The view is returned at once. The camera is wired up later, when the future
                // completes, on the main executor.
                previewView.scaleType = PreviewScaleType.FILL_CENTER
                val future = SharedCacheProvider.getCache(context)
                future.addListener(ChainedFuture(future, first as LifecycleProvider, previewView, context, second as CaptureConfig), ContextExecutors.mainExecutor(context))
                return previewView
            }
            9 -> {
                val settings = o as SettingsReminder
                val s = (first as ReminderSuggestion).reminderKey()
                val entry = second as ReminderEntry
                val current = settings.map
                val linkedHashMap: Map<String, ReminderEntry>
                // An empty map gets an immutable single-entry map. Otherwise the map is copied,
                // keeping insertion order, and put replaces any existing entry for the same key.
                if (current.isEmpty()) {
                    linkedHashMap = Collections.singletonMap(s, entry)
                } else {
                    val linkedHashMap2: MutableMap<String, ReminderEntry> = LinkedHashMap<String, ReminderEntry>(current)
                    linkedHashMap2.put(s, entry)
                    linkedHashMap = linkedHashMap2
                }
                // LocalDate.toString gives the ISO yyyy-MM-dd form of today's date in the device's
                // default zone.
                return settings.copy(map = linkedHashMap, date = LocalDate.now().toString())
            }
            10 -> {
                val settings = o as SettingsReminder
                val entry = second as ReminderEntry
                val current = settings.map
                val s = first as String
                val linkedHashMap: Map<String, ReminderEntry>
                if (current.isEmpty()) {
                    linkedHashMap = Collections.singletonMap(s, entry)
                } else {
                    val linkedHashMap2: MutableMap<String, ReminderEntry> = LinkedHashMap<String, ReminderEntry>(current)
                    linkedHashMap2.put(s, entry)
                    linkedHashMap = linkedHashMap2
                }
                // Same merge as the case above, but the stored date is left unchanged.
                return settings.copy(map = linkedHashMap)
            }
            11 -> {
                val s = o as String
                val entry = first as DiaryEntry
                val selection: Set<String>
                // Toggles the tag on a rebuilt entry. The original entry object is not modified.
                if (entry.tags.contains(s)) {
                    selection = SetOps.minus(entry.tags, s)
                } else {
                    selection = SetOps.plus(entry.tags, s)
                }
                val context2 = second as Context
                SkinStorage.saveSkins(context2, SkinConcernFilter.excludeEntries(
                    SkinStorage.loadSkins(context2),
                    DiaryEntry(entry.entryId, entry.label, selection, entry.details)
                ))
                return result
            }
            12 -> {
                val drawScope = o as DrawScope
                val totalWidth = drawScope.size.width
                val values = first as List<*>
                val size = values.size
                var barCount = size
                // At least 1 keeps the division defined. An empty list draws nothing anyway.
                if (size < 1) {
                    barCount = 1
                }
                val barWidth = totalWidth / barCount
                var index = 0
                for (value in values) {
                    val nextIndex = index + 1
                    // Guards the counter against Int wraparound before it is used as a position.
                    if (index < 0) {
                        ListUtil.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    // A value of 40 or more fills the full height. For example, 10 gives 0.25, and
                    // 0 or less gives 0.02, so a thin bar is still visible.
                    val fraction = MathUtil.clamp((value as Number).toInt() / 40.0f, 0.02f, 1.0f)
                    val barHeight = drawScope.size.height * fraction
                    val barIndex = index
                    // Bars stand on the bottom edge. Indices in the captured set get the fixed
                    // highlight colour, others get primary at 70% alpha. For example, 300 px
                    // across 6 values gives bars 50 px wide at x = 0, 50, 100 and so on, never
                    // narrower than 1 px.
                    drawScope.drawRect(
                        if ((second as Set<*>).contains(barIndex)) Color(4294472049L) else AppColors.primary.copy(alpha = 0.7f),
                        Offset(barIndex * barWidth, drawScope.size.height - barHeight),
                        Size(MathUtil.atLeast(barWidth, 1.0f), barHeight)
                    )
                    index = nextIndex
                }
                return result
            }
            13 -> {
                val disposableEffectScope = o as DisposableEffectScope
                val player = second as VideoPlayerState
                val observer = unnamed.LifecycleListener(player, 5)
                val lifecycle = first as ListenerBase
                lifecycle.addObserver(observer)
                // Aligns autoPlay with the lifecycle state at registration. Only an actual change
                // resets createdAt and sizeHint and reapplies the play state.
                val started = (lifecycle as LifecycleTracker).currentState.isAtLeast(LifecycleState.STARTED)
                if (player.autoPlay != started) {
                    player.autoPlay = started
                    player.createdAt = SystemClock.uptimeMillis()
                    player.sizeHint = 0
                    player.applyPlayState()
                }
                return DisposeAction(13, lifecycle, observer)
            }
            14 -> {
                val booleanValue = o as Boolean
                (second as MutableState<Boolean>).value = true
                if (booleanValue) {
                    (first as File).delete()
                }
                return result
            }
            15 -> {
                val context = o as Context
                val view = TextureView(context)
                // Non-opaque so the area stays see-through until video frames are drawn.
                view.isOpaque = false
                val description = first as String?
                if (description != null) {
                    view.contentDescription = description
                }
                view.surfaceTextureListener = (second as VideoPlayerState).retryTask
                return view
            }
            16 -> {
                o as Boolean
                val intState = second as MutableIntState
                intState.intValue = intState.intValue + 1
                // The application context lets the job outlive the composition without holding an
                // activity context. The new scope is not cancelled when the composition leaves.
                val applicationContext = (first as Context).applicationContext
                CoroutineScope(Dispatchers.Default).launch(block = ContextTimeoutCoroutine(applicationContext, null))
                return result
            }
            else -> {
                val intValue2 = o as Int
                val counts = first as SnapshotStateMap<ItemKey, Int>
                val key = second as ItemKey
                // put replaces any earlier count for the same key.
                counts.put(key, intValue2)
                return result
            }
        }
    }
}
