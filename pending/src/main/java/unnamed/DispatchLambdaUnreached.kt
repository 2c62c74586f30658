// DispatchLambda's cases that no caller constructs (the one caller, RhythmReminderManager.enableSuggestion, uses 9) and whose lines name classes no file declares: they can't compile.
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.TextureView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/**
 * A one-argument dispatcher: caseId picks the branch, firstArg and secondArg are values captured
 * at construction, and o is supplied at call time. Each branch casts all three to its own types.
 */
class DispatchLambdaUnreached(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * Effect branches return a DisposeAction holding what they registered, and view-factory
     * branches return the new view. Branch 10 returns a copied settings object. Every other
     * branch, and any unmatched caseId, returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        val result = Unit
        val second = secondArg
        val first = firstArg
        when (caseId) {
            // A true argument marks the room as speaking. A false one launches the microphone
            // snackbar job in the scope from first.
            0 -> {
                if (o as Boolean) {
                    RoomManager.setSpeaking(true)
                } else {
                    val snackbarHostState = second as SnackbarHostState
                    (first as CoroutineScope).launch(block = ShowMicrophoneSnackbarJob(snackbarHostState, null))
                }
                return result
            }
            // Adds a deep-link handler to the controller's listeners. The returned DisposeAction
            // carries that same controller and handler.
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
                    val entry = backStack.last() as NavBackStackEntry
                    handler.handleDeepLink(entry.destination, entry.arguments())
                }
                return DisposeAction(8, controller, handler)
            }
            // Observes the owner's lifecycle with a listener built from the context. The returned
            // DisposeAction keeps the owner and observer together.
            3 -> {
                val disposableEffectScope = o as DisposableEffectScope
                val observer = unnamed.LifecycleListener(second as Context, 3)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeAction(9, owner, observer)
            }
            // Emits the given content as one leading item, then every other entry as indexed
            // items, skipping entries equal to it. For example, entries [A, B, C] with content B
            // render as B, then A and C.
            5 -> {
                val lazyListScope = o as LazyListScope
                val content = second as CareCardContent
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
            // o indexes the symptom list for the current condition key. That condition is removed
            // from the selection if it is present and added if it is not, and the result is saved
            // in the view model's scope.
            6 -> {
                val intValue = o as Int
                val appState = first as UiState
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
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeAction(11, owner, observer)
            }
            // Creates a fill-center preview view and returns it at once. The listener that uses it
            // runs on the main executor only after the cache future completes.
            8 -> {
                val context = o as Context
                val previewView = CameraPreviewView(context)
                previewView.scaleType = PreviewScaleType.FILL_CENTER
                val future = SharedCacheProvider.getCache(context)
                future.addListener(ChainedFuture(future, first as LifecycleOwner, previewView, context, second as CaptureConfig), ContextExecutors.mainExecutor(context))
                return previewView
            }
            // Puts the entry under key s, replacing any entry already there. An empty map becomes
            // a singleton map; otherwise a LinkedHashMap copy keeps the existing order. The
            // settings object is copied, not changed.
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
                return settings.copy(map = linkedHashMap)
            }
            // Toggles tag s on the entry, rebuilds the entry with the new tag set and saves it
            // through excludeEntries over the loaded skins.
            11 -> {
                val s = o as String
                val entry = first as DiaryEntry
                val selection: Set<String>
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
            // Aligns autoPlay with whether the lifecycle is at least STARTED as soon as the effect
            // starts. Only when this changes autoPlay are createdAt reset to the uptime, sizeHint
            // set to 0 and applyPlayState called.
            13 -> {
                val disposableEffectScope = o as DisposableEffectScope
                val player = second as VideoPlayerState
                val observer = unnamed.LifecycleListener(player, 5)
                val lifecycle = first as Lifecycle
                lifecycle.addObserver(observer)
                val started = (lifecycle as LifecycleTracker).currentState.isAtLeast(LifecycleState.STARTED)
                if (player.autoPlay != started) {
                    player.autoPlay = started
                    player.createdAt = SystemClock.uptimeMillis()
                    player.sizeHint = 0
                    player.applyPlayState()
                }
                return DisposeAction(13, lifecycle, observer)
            }
            // Builds a non-opaque TextureView that uses the player's retryTask as its surface
            // listener. A null description leaves contentDescription unset.
            15 -> {
                val context = o as Context
                val view = TextureView(context)
                view.isOpaque = false
                val description = first as String?
                if (description != null) {
                    view.contentDescription = description
                }
                view.surfaceTextureListener = (second as VideoPlayerState).retryTask
                return view
            }
            // The Boolean argument is only cast. The counter in second goes up by 1, and a job
            // with the application context starts in a new scope on the Default dispatcher.
            16 -> {
                o as Boolean
                val intState = second as MutableIntState
                intState.intValue = intState.intValue + 1
                val applicationContext = (first as Context).applicationContext
                CoroutineScope(Dispatchers.Default).launch(block = ContextTimeoutCoroutine(applicationContext, null))
                return result
            }
        }
        return result
    }
}
