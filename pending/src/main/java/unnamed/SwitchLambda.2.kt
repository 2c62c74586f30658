/*
 * Dispatches one of eight behaviours of a single-argument function on caseIndex: hit-testing a map
 * tap against places, filling a lazy list with walk progress or league items, attaching a
 * main-thread listener to a cache future inside a disposable effect, posting pose results to a
 * handler, toggling a reminder with a notification-permission check, finishing or discarding a
 * file import, and handing a screen action to ScreenActions. Each constructor fixes or receives
 * caseIndex and spreads its arguments over seven shared untyped fields, so a constructor and the
 * branch that reads those fields must agree on which argument sits in which slot. The fields are
 * never reassigned; results flow out only through the states they hold.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.alvalio.app.data.AppViewModel
import java.io.File
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.sqrt
import androidx.lifecycle.LifecycleOwner

/**
 * Any caseIndex outside 0 to 6 falls to the else branch, so such an instance acts as a
 * screen-action dispatcher.
 */
class SwitchLambda : (Any?) -> Any? {
    /**
     * Fixed at 0, 1 or 5 by the typed constructors and supplied by the caller in the two generic
     * ones.
     */
    val caseIndex: Int
    /**
     * The slots from items to callback are untyped and their meaning comes from the branch, not
     * the name: in case 0, floatState is the width, sizeState and viewModel the center, actions
     * the height and callback the zoom.
     */
    val items: Any?
    val floatState: Any?
    val sizeState: Any?
    val viewModel: Any?
    val actions: Any?
    val resultState: MutableState<Any?>
    val callback: Any?

    constructor(progress: BibleWalkProgress, onAction: Function0<*>, distanceUnit: DistanceUnit, viewModel: AppViewModel, appState: AppState, onSelect: Function1<*, *>, state: MutableState<Any?>) {
        this.caseIndex = 1
        this.items = progress
        this.floatState = onAction
        this.sizeState = distanceUnit
        this.viewModel = viewModel
        this.actions = appState
        this.callback = onSelect
        this.resultState = state
    }

    /**
     * pendingKind goes to resultState and the reminders state to callback, the reverse of what the
     * names suggest.
     */
    constructor(kind: ReminderKind, setting: ReminderSetting, context: Context, launcher: ConfigModel, pendingKind: MutableState<Any?>, scope: CoroutineScope, state: MutableState<Any?>) {
        this.caseIndex = 5
        this.items = kind
        this.floatState = setting
        this.sizeState = context
        this.viewModel = launcher
        this.resultState = pendingKind
        this.actions = scope
        this.callback = state
    }

    /**
     * Generic constructor taking the state third; the caller picks caseIndex and must order the
     * other arguments as that branch casts them.
     */
    constructor(first: Any?, second: Any?, state: MutableState<Any?>, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.items = first
        this.floatState = second
        this.resultState = state
        this.sizeState = third
        this.viewModel = fourth
        this.actions = fifth
        this.callback = sixth
    }

    /**
     * Like the one above, but resultState comes sixth and a second state lands in callback, the
     * layout case 2 reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, state: MutableState<Any?>, secondState: MutableState<Any?>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.items = first
        this.floatState = second
        this.sizeState = third
        this.viewModel = fourth
        this.actions = fifth
        this.resultState = state
        this.callback = secondState
    }

    /**
     * zoom is an int state stored in callback, and height is stored in actions.
     */
    constructor(places: List<*>, width: MutableFloatState, centerX: MutableFloatState, centerY: MutableFloatState, zoom: MutableIntState, height: MutableFloatState, selected: MutableState<Any?>) {
        this.caseIndex = 0
        this.items = places
        this.floatState = width
        this.sizeState = centerX
        this.viewModel = centerY
        this.callback = zoom
        this.actions = height
        this.resultState = selected
    }

    /**
     * The type of p1 depends on the branch and every slot is cast unchecked, so a mismatched
     * constructor and branch throws ClassCastException; every branch except 3 returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val offset = p1 as Offset
                val coastline = BibleMapScreen.coastlinePoints
                val state = floatState as MutableFloatState
                // A width of zero or less, or an empty place list, skips the hit-test and leaves
                // resultState as it was.
                if (!(state.floatValue <= 0.0f)) {
                    val list = items as List<*>
                    if (list.isNotEmpty()) {
                        val iterator = list.iterator()
                        val hasNext = iterator.hasNext()
                        val state1 = actions as MutableFloatState
                        val state2 = sizeState as MutableFloatState
                        val state3 = viewModel as MutableFloatState
                        val state4 = callback as MutableIntState
                        // Place nearest to the tap, by squared distance on screen
                        var nearest: Any?
                        if (!hasNext) {
                            nearest = null
                        } else {
                            nearest = iterator.next()
                            // With exactly one place the loop is skipped and that place becomes
                            // the candidate without its distance being computed here.
                            if (iterator.hasNext()) {
                                val place = nearest as MapPlace
                                // tileOffset gets the place's coordinates with the current center,
                                // zoom, width and height, and the two parts of its result are
                                // compared with the tap's x and y.
                                val pair = TileMath.tileOffset(
                                    place.latitude, place.longitude,
                                    state2.floatValue.toDouble(), state3.floatValue.toDouble(),
                                    state4.intValue, state.floatValue,
                                    state1.floatValue, 256.0
                                )
                                val pointX = (pair.first as Number).toDouble()
                                val pointY = (pair.second as Number).toDouble()
                                val deltaX = pointX - offset.x
                                val deltaXSquared = (pointX - offset.x) * deltaX
                                val deltaY = pointY - offset.y
                                // Squared distance ranks places without a square root per place;
                                // for example, a place 3 px right of and 4 px below the tap scores
                                // 9 + 16 = 25.
                                var bestDistance = (pointY - offset.y) * deltaY + deltaXSquared
                                do {
                                    val candidate = iterator.next()
                                    val candidatePlace = candidate as MapPlace
                                    val latitude = candidatePlace.latitude
                                    val longitude = candidatePlace.longitude
                                    val centerX = state2.floatValue.toDouble()
                                    val centerY = state3.floatValue.toDouble()
                                    val zoom = state4.intValue
                                    val width = state.floatValue
                                    val height = state1.floatValue
                                    val previousBest = bestDistance
                                    val candidatePair = TileMath.tileOffset(latitude, longitude, centerX, centerY, zoom, width, height, 256.0)
                                    val candidateX = (candidatePair.first as Number).toDouble()
                                    val candidateY = (candidatePair.second as Number).toDouble()
                                    val candidateDeltaX = candidateX - offset.x
                                    val candidateDeltaXSquared = (candidateX - offset.x) * candidateDeltaX
                                    val candidateDeltaY = candidateY - offset.y
                                    bestDistance = (candidateY - offset.y) * candidateDeltaY + candidateDeltaXSquared
                                    // Strictly greater means a tie keeps the earlier place;
                                    // otherwise the old best is restored, because bestDistance was
                                    // already overwritten with the candidate's score.
                                    if (previousBest.compareTo(bestDistance) > 0) {
                                        nearest = candidate
                                    } else {
                                        bestDistance = previousBest
                                    }
                                } while (iterator.hasNext())
                            }
                        }
                        val closest = nearest as MapPlace?
                        val selection = if (closest != null) {
                            // Only the winner's position is recomputed here, to take its true
                            // distance.
                            val pair2 = TileMath.tileOffset(
                                closest.latitude, closest.longitude,
                                state2.floatValue.toDouble(), state3.floatValue.toDouble(),
                                state4.intValue, state.floatValue,
                                state1.floatValue, 256.0
                            )
                            val screenWidth = (pair2.first as Number).toDouble()
                            val screenHeight = (pair2.second as Number).toDouble()
                            val calcWidth = screenWidth - offset.x
                            // Despite their names, screenWidth and screenHeight hold the place's x
                            // and y, and calcHeight is the straight-line distance to the tap.
                            val calcHeight = sqrt(calcWidth * calcWidth + (screenHeight - offset.y).let { it * it })
                            // Only a tap within 56 px selects the place
                            val hit = if (calcHeight < 56.0) closest else null
                            hit
                        } else {
                            null
                        }
                        // A miss writes null and clears any earlier selection; for example, a
                        // place at (30, 40) from the tap is 50 px away and selected, while one at
                        // (40, 40) is about 56.6 px away and not.
                        resultState.value = selection
                    }
                }
                return kotlin.Unit
            }
            1 -> {
                val scope = p1 as LazyListScope
                val progress = items as BibleWalkProgress
                val onAction = floatState as Function0<*>
                val distanceUnit = sizeState as DistanceUnit
                // This first item is added whether or not the walk has started.
                scope.item(content = ComposeLambda4(onAction, progress, distanceUnit, 3))
                val started = progress.started
                val model = viewModel as AppViewModel
                // When progress has not started, only one item built from the view model follows
                // the first.
                if (started) {
                    val appState = actions as AppState
                    val onSelect = callback as Function1<*, *>
                    scope.item(content = WalkProgressContent(progress, distanceUnit, appState, onSelect, 1))
                    scope.item(content = ComposeSlotLambda(progress, distanceUnit, model, onSelect, 1))
                    scope.item(content = ProfileScreensKt.booksHeaderLambda)
                    val booksList = BibleBooks.BOOKS
                    // startGlobalIndex is the running total of chapters in earlier books; books of
                    // 50 and 40 chapters get offsets 0 and 50, and the book after them 90.
                    var startGlobalIndex = 0
                    val achievements = ArrayList<Achievement>(ListUtils.sizeOrDefault(booksList, 10))
                    for (book in booksList) {
                        // progress.unlocked minus the book's offset goes to MathUtils.clamp with 0
                        // and the book's chapter count to give that book's unlocked chapters.
                        val unlockedChapters = MathUtils.clamp(progress.unlocked - startGlobalIndex, 0, book.chapters)
                        achievements.add(Achievement(book, startGlobalIndex, unlockedChapters))
                        startGlobalIndex += book.chapters
                    }
                    val formatter = Formatter(15)
                    // Key, content type and content all index the same achievements list, so
                    // position i always refers to the same book.
                    scope.items(achievements.size, ItemKeyLambda(2, formatter, achievements), ItemTypeLambda(3, achievements), ReadingItemContent(achievements, progress, onSelect))
                    scope.item(content = CoachTrainerLambda(8, resultState, progress))
                } else {
                    scope.item(content = ComposableDispatchLambda(0, model))
                }
                return kotlin.Unit
            }
            // LazyList keys must be unique, so the two coach-dependent items are keyed with the
            // coach id and added only when that id is not blank.
            2 -> {
                val scope = p1 as LazyListScope
                val league = items as FaithLeagueDoc?
                val appState = floatState as AppState
                val model = sizeState as AppViewModel
                if (league != null) {
                    // The coach state is read afresh at each check rather than cached.
                    val state = viewModel as State<*>
                    scope.item(key = "invite", content = ItemContent(league, appState, model, state, 1))
                    if (!StringUtils.isBlank((state.value as CoachState).id)) {
                        val missionKey = ColorResolver.concat("mission_", (state.value as CoachState).id)
                        val state1 = callback as MutableState<Any?>
                        val onSelect = actions as Function1<*, *>
                        scope.item(key = missionKey, content = ComposeContent(league, appState, model, state, onSelect, resultState, state1))
                    }
                    scope.item(key = "members", content = ComposeLambda4(league, appState, state, 16))
                    if (!StringUtils.isBlank((state.value as CoachState).id)) {
                        scope.item(key = ColorResolver.concat("live_", (state.value as CoachState).id), content = ItemContent(league, appState, model, state, 2))
                    }
                } else {
                    scope.item(content = LeagueLambdas.noLeague)
                }
                // The leave item appears only when a league exists, the signed-in uid is not blank
                // and differs from the creator, giving the order invite, mission, members, live,
                // leave, footer.
                if (league != null && league.createdBy != appState.firebaseUid && !StringUtils.isBlank(appState.firebaseUid)) {
                    scope.item(key = "leave", content = ComposableDispatchLambda(2, model))
                }
                // The footer is added in every case, league or not.
                scope.item(content = LeagueLambdas.footer)
                return kotlin.Unit
            }
            3 -> {
                val dispose = p1 as DisposableEffectScope
                val context = items as Context
                val future = SharedCacheProvider.getCache(context)
                val finishListener = MultiTaskRunnable(future, floatState as LifecycleOwner, sizeState as CameraPreview, viewModel as ExecutorService, actions as PoseAnalyzer, resultState, dispose, callback as MutableState<Any?>)
                // The listener runs on the main thread once the future completes.
                val executor = ContextCompat.getMainExecutor(context)
                future.addListener(finishListener, executor)
                val removeListener = DisposeAction2(dispose, future)
                // The only branch that returns something other than Unit: an object built from the
                // effect scope and the future.
                return removeListener
            }
            4 -> {
                val result = p1 as PoseResult
                val state = actions as MutableState<Any?>
                val player = callback as AudioFeedbackPlayer
                val feedback = floatState as PoseFeedback
                val state1 = sizeState as MutableState<Any?>
                val state2 = viewModel as MutableState<Any?>
                val runnable = MultiTaskRunnable(result, feedback, resultState, state1, state2, state, player)
                val handler = items as Handler
                // Posting makes the state updates run on the handler's thread instead of the
                // caller's.
                handler.post(runnable)
                return kotlin.Unit
            }
            5 -> {
                val booleanValue = p1 as Boolean
                val kind = items as ReminderKind
                val setting = floatState as ReminderSetting
                val context = sizeState as Context
                val scope = actions as CoroutineScope
                val state = callback as MutableState<Any?>
                // Turning a reminder off never asks for permission and saves at once.
                if (booleanValue) {
                    val sdkInt = android.os.Build.VERSION.SDK_INT
                    // POST_NOTIFICATIONS is a runtime permission from API 33; a check result other
                    // than 0 means it is not granted, so the kind is parked in resultState, the
                    // request is launched and nothing is saved in this branch.
                    if (sdkInt >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        resultState.value = kind
                        val launcher = viewModel as ConfigModel
                        launcher.launch("android.permission.POST_NOTIFICATIONS")
                    } else {
                        val enabled = setting.copy(on = true)
                        RemindersScreenKt.saveReminder(scope, state, context, kind, enabled)
                    }
                } else {
                    val disabled = setting.copy(on = false)
                    RemindersScreenKt.saveReminder(scope, state, context, kind, disabled)
                }
                return kotlin.Unit
            }
            6 -> {
                val booleanValue = p1 as Boolean
                val file = items as File
                // false discards the file; true raises the flag in resultState before the import
                // starts, and the import also receives that state.
                if (!booleanValue) {
                    file.delete()
                } else {
                    resultState.value = true
                    val name = viewModel as String
                    val entry = actions as DiaryEntry
                    val position = callback as Int?
                    val context = sizeState as Context
                    val action = SkinImportAction(context, name, entry, position, file, resultState)
                    val scope = floatState as CoroutineScope
                    // launch returns at once, so the branch ends while the import is still
                    // running.
                    scope.launch(block = action)
                }
                return kotlin.Unit
            }
            else -> {
                // Every slot is cast here, so whoever builds this case must fill all seven with
                // the right types; resultState is passed as the boolean state.
                val action = p1 as ScreenAction
                val context = items as Context
                val state = floatState as ConfigModel
                val booleanState = resultState
                val appState = sizeState as AppState
                val appSettings = viewModel as ConfigModel
                val mainViewModel = actions as AppViewModel
                val scope = callback as MutableState<Any?>
                ScreenActions.handle(context, state, booleanState, appState, appSettings, mainViewModel, scope, action)
                return kotlin.Unit
            }
        }
    }
}
