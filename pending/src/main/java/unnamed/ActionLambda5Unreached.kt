// ActionLambda5's kinds 0 to 10 with their typed constructors (kinds 0, 4, 5 and 6), which no caller constructs (the one caller, TempSync's Health Connect result, builds kind 11, which runs the else branch) and whose lines name classes no file declares (UriImportJob, CursorBatch, FamilyRepository, SyncCursor, LongHolder, SensorListener, ResultSink, SharedCacheProvider, ListenerDisposable, ItemKeyFunction, VerifyPinJob, MarkBloomedJob, FaithTradition) or call declared ones in forms none has (PeriodHistoryFetcher, CalendarDayItem, DateChipItem): they can't compile.
package unnamed

import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat

/**
 * Runs one of several actions on a single argument, chosen by kind. The five slots hold a
 * different type for each kind. The four constructors set kinds 0, 4, 5 and 6, and each must put
 * its values where that kind's branch casts them.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda5Unreached : Function1<Any?, Any?> {
    /**
     * Set once at construction. A value outside 0 to 10 makes invoke throw
     * IllegalArgumentException.
     */
    val kind: Int
    val scopeOrView: Any?
    val stateOrFn: Any?
    val stateOrCallback: Any?
    val contextOrModel: Any?
    val extraArg: Any?

    constructor(
        onLoading: Function1<Any?, Any?>,
        scope: CoroutineScope,
        context: Context,
        onLoaded: Function1<Any?, Any?>,
        onFailed: Function1<Any?, Any?>
    ) {
        // Branch 4 calls onLoading itself and then hands onLoading, onLoaded and onFailed to the
        // fetcher.
        kind = 4
        stateOrFn = onLoading
        scopeOrView = scope
        contextOrModel = context
        stateOrCallback = onLoaded
        extraArg = onFailed
    }

    constructor(
        context: Context,
        lifecycle: LifecycleOwner,
        valueState: MutableState<Any?>,
        sink: ResultSink,
        statusState: MutableState<Any?>
    ) {
        // The lifecycle goes to scopeOrView and the status state to stateOrCallback; branch 5
        // reads them from there.
        kind = 5
        contextOrModel = context
        scopeOrView = lifecycle
        stateOrFn = valueState
        extraArg = sink
        stateOrCallback = statusState
    }

    constructor(
        state: MutableState<Any?>,
        firstFormat: SimpleDateFormat,
        secondFormat: SimpleDateFormat,
        thirdFormat: SimpleDateFormat,
        entries: List<Any?>
    ) {
        kind = 6
        // The entries go to scopeOrView and the state to stateOrFn, matching the reads in branch
        // 6.
        scopeOrView = entries
        stateOrCallback = firstFormat
        stateOrFn = state
        contextOrModel = secondFormat
        extraArg = thirdFormat
    }

    constructor(
        scope: CoroutineScope,
        loadingState: MutableState<Any?>,
        context: Context,
        request: ImportRequest,
        resultState: MutableState<Any?>
    ) {
        kind = 0
        scopeOrView = scope
        stateOrFn = loadingState
        contextOrModel = context
        extraArg = request
        stateOrCallback = resultState
    }


    /**
     * Kinds 1, 3 and 5 return the value they build, namely a batch copy or a disposable result.
     * The other kinds return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A null uri does nothing. Otherwise the loading flag is set to true before the import
            // job is launched with that same state.
            val uri = p1 as Uri?
            if (uri != null) {
                val loadingState = stateOrFn as MutableState<Any?>
                loadingState.value = true
                val job = UriImportJob(
                    contextOrModel as Context, uri,
                    extraArg as ImportRequest, stateOrCallback as MutableState<Any?>,
                    loadingState,
                    null,
                )
                (scopeOrView as CoroutineScope).launch(block = job)
            }
            Unit
        }
        1 -> {
            p1 as CursorBatch
            val string = scopeOrView as String
            // Every item in the resulting batch must be a SyncCursor, or the cast below fails.
            val batch1 = FamilyRepository.applyOps(
                p1,
                string,
                stateOrFn as ArrayList<Any?>,
            )
            val iterable = batch1.items
            val arrayList = ArrayList<Any?>()
            // Items carrying this id are dropped and a new cursor is appended, built from this id,
            // the key value, the stored time, the asset name and the current time. The copy also
            // makes this id current.
            for (element in iterable) {
                if ((element as SyncCursor).id != string) {
                    arrayList.add(element)
                }
            }
            val keys = stateOrCallback as FamilyKeys
            val since = (extraArg as LongHolder).value
            val now = System.currentTimeMillis()
            val assetName = contextOrModel as String
            val keyValue = keys.value as String
            val cursor = SyncCursor(
                string, keyValue,
                since, assetName, now,
            )
            batch1.copy(currentId = string, items = arrayList + cursor)
        }

        2 -> {
            val selected = p1 as String
            (stateOrFn as MutableState<Any?>).value = false
            if (selected != scopeOrView as String?) {
                val isCatholic = (extraArg as UiState).settings.tradition == FaithTradition.CATHOLIC
                val translation = BibleRepository.defaultTranslation(
                    selected,
                    (stateOrCallback as MutableState<Any?>).value as List<Any?>,
                    isCatholic,
                )
                (contextOrModel as AppViewModel).requestRefresh(translation)
            }
            Unit
        }

        3 -> {
            p1 as DisposableEffectScope
            val view = scopeOrView as View
            view.keepScreenOn = true
            // The safe cast yields null when the service is not a SensorManager. The listener is
            // then never registered, but the screen still stays on and a disposable is returned.
            val sensorManager = (contextOrModel as Context).getSystemService("sensor") as? SensorManager
            val defaultSensor = sensorManager?.getDefaultSensor(1)
            val lastTimestamp = LongHolder()
            val booleanFlag = BooleanFlag()
            val listener = SensorListener(
                booleanFlag, lastTimestamp,
                stateOrFn as ArrayList<Any?>, stateOrCallback as Function1<Any?, Any?>,
                extraArg as MutableFloatState,
            )
            if (defaultSensor != null) {
                sensorManager?.registerListener(
                    listener,
                    defaultSensor,
                    1,
                )
            }
            // The returned disposable gets the same flag, manager, listener and view that were
            // used to register.
            SensorDisposableEffect(
                booleanFlag, sensorManager,
                listener,
                view,
            )
        }

        4 -> {
            p1 as Set<Any?>
            val onLoading = stateOrFn as Function1<Any?, Any?>
            // onLoading receives true before the launch, and the fetcher gets the same callback.
            onLoading.invoke(true)
            val job = PeriodHistoryFetcher(
                contextOrModel as Context,
                onLoading,
                stateOrCallback as Function1<Any?, Any?>,
                extraArg as Function1<Any?, Any?>,
                null,
            )
            (scopeOrView as CoroutineScope).launch(
                block = job,
            )
            Unit
        }

        5 -> {
            p1 as DisposableEffectScope
            val firstHolder = DisplayNameHolder()
            val secondHolder = DisplayNameHolder()
            val context = contextOrModel as Context
            val future = SharedCacheProvider.getCache(context)
            val valueState = stateOrFn as MutableState<Any?>
            val sink = extraArg as ResultSink
            val lifecycle = scopeOrView as LifecycleOwner
            // Both holders go to the runnable and to the returned disposable, so the two share
            // them.
            val runnable = MultiTaskRunnable(
                future, firstHolder,
                secondHolder, lifecycle,
                valueState, context,
                sink,
                0,
            )
            // The runnable runs on the main thread once the future completes.
            future.addListener(runnable, ContextCompat.getMainExecutor(context))
            val statusState = stateOrCallback as MutableState<Any?>
            ListenerDisposable(
                p1,
                statusState,
                secondHolder,
                firstHolder,
            )
        }

        6 -> {
            p1 as LazyListScope
            val entries = scopeOrView as List<Any?>
            val count = entries.size
            val contentType = ItemKeyFunction(
                entries,
                16,
            )
            val secondFormat = contextOrModel as SimpleDateFormat
            val thirdFormat = extraArg as SimpleDateFormat
            val firstFormat = stateOrCallback as SimpleDateFormat
            val state = stateOrFn as MutableState<Any?>
            val itemContent = CalendarDayItem(
                entries, firstFormat,
                state, entries,
                secondFormat,
                thirdFormat,
            )
            // Adds one lazy item per entry with no keys, so items are identified by position. The
            // same entries list is passed to the item content twice.
            p1.items(
                count,
                key = null,
                contentType = contentType,
                itemContent = itemContent,
            )
            Unit
        }

        7 -> {
            p1 as DiaryEntry2
            val previous = contextOrModel as DiaryEntry2?
            val details = if (previous != null && p1.env != extraArg as String?) previous.details else null
            (scopeOrView as Function2<Any?, Any?, Any?>).invoke(p1, details)
            (stateOrFn as MutableState<Any?>).value = false
            (stateOrCallback as MutableState<Any?>).value = null
            Unit
        }

        8 -> {
            p1 as String
            // The entered text goes to the job with the model, the callback and both states. The
            // job is launched in the given scope.
            val job = VerifyPinJob(
                contextOrModel as AppViewModel, p1,
                extraArg as Function0<Any?>, stateOrFn as MutableState<Any?>,
                stateOrCallback as MutableState<Any?>,
                null,
            )
            (scopeOrView as CoroutineScope).launch(
                block = job,
            )
            Unit
        }

        9 -> {
            p1 as LazyListScope
            val entries = scopeOrView as List<Any?>
            val count = entries.size
            // Adds one chip item per entry, again without keys. The selected text and the callback
            // are passed to every item.
            val contentType = IndexedAccessor(
                entries,
                10,
            )
            val firstFormat = contextOrModel as SimpleDateFormat
            val secondFormat = extraArg as SimpleDateFormat
            val selectedText = stateOrFn as String
            val callback = stateOrCallback as Function1<Any?, Any?>
            val itemContent = DateChipItem(entries, selectedText, callback, firstFormat, secondFormat)
            p1.items(
                count,
                key = null,
                contentType = contentType,
                itemContent = itemContent,
            )
            Unit
        }

        10 -> {
            p1 as String
            val name = contextOrModel as String
            val model = scopeOrView as AppViewModel
            // launch returns without waiting for the job, so the states below change at once while
            // the job is still running.
            model.viewModelScope.launch(block = MarkBloomedJob(null, model, name, p1))
            (stateOrFn as MutableState<Any?>).value = null
            (stateOrCallback as MutableState<Any?>).value = name
            (extraArg as MutableState<Any?>).value = "It bloomed. Praise God!"
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
