/*
 * One callable holds a single argument and runs one of many small actions on it, chosen by kind.
 * Each branch casts args to the type it needs, so the kind and the argument passed at construction
 * must match or the cast throws ClassCastException. Some branches act for effect and return Unit,
 * such as persisting a dismissed update, toggling features, or pausing and resuming a walk
 * tracker. Others compute a value the caller must cast, such as a clamped fraction, an iterator, a
 * new state, an upper-cased map, a list of parts or a Path. Kinds without a branch of their own
 * fall to the last branch.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import com.google.firebase.firestore.pipeline.Stage
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import java.io.File
import java.util.UUID
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okio.Path.Companion.toPath

// Zero-argument actions; kind selects which one runs on args.
@Suppress("UNCHECKED_CAST")
class TaskRunner2(
    val args: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * The RowScope is ignored; this builds kind 15 with the UriHandler as args.
     */
    constructor(instance: RowScope, uriHandler: UriHandler) : this(uriHandler, 15)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val code = (args as UpdateInfo).versionCode
            // The code is written to preferences with apply, which writes asynchronously, and is
            // then published to the flow so observers see the dismissal at once.
            UpdateManager.prefs().edit().putInt("dismissedCode", code).apply()
            UpdateManager.dismissedCodeFlow.value = code
            Unit
        }
        1 -> (args as Array<Any?>).iterator()
        2 -> {
            (args as ActionHolder).action()
            Unit
        }
        // A null progress or null fraction gives 0; the result is clamped, so 1.3 becomes 1.
        3 -> ((args as ProgressInfo?)?.fraction ?: 0f).coerceIn(0f, 1f)
        4 -> {
            val item = args as SelectableItem
            // Disabled items are ignored. An enabled item goes into the slot only when the slot is
            // armed and the state is active, and into the state only when it is active.
            if (item.enabled) {
                val slot = SelectionManager.slot
                if (slot.armed && SelectionManager.state.value.active) {
                    slot.item = item
                }
                val state = SelectionManager.state
                if (state.value.active) {
                    state.value = state.value.copy(item = item)
                }
            }
            Unit
        }
        5 -> {
            // Cycles through the three options.
            val next = ((args as DisplaySettings).optionIndex + 1) % 3
            // With index 2, next is 0. A negative index such as -2 gives -1 % 3 = -1, which the
            // clamp turns into 0.
            DisplaySettingsStore.state.update { it.copy(optionIndex = next.coerceIn(0, 2)) }
            Unit
        }
        // The float is scaled by 60 and clamped, so 30 gives 0.5 and 90 gives 1.
        6 -> ((args as MutableFloatState).floatValue / 60).coerceIn(0f, 1f)
        7 -> (args as Iterable<*>).iterator()
        8 -> {
            // True once the last item is visible.
            val layoutInfo = (args as LazyListState).layoutInfo
            // An empty list gives false. With 10 items, a last visible index of 9 satisfies 9 >=
            // 9; if nothing is visible, -1 is compared instead.
            if (layoutInfo.totalItemsCount > 0) {
                val last = layoutInfo.visibleItemsInfo.lastOrNull()
                (last?.index ?: -1) >= layoutInfo.totalItemsCount - 1
            } else {
                false
            }
        }
        10 -> {
            (args as LatchHolder).latch.await()
            Unit
        }
        11 -> {
            (args as CoroutineScope).launch(block = BackgroundTask())
            Unit
        }
        // Kinds 12 and 13 both wrap args in a new mutable state holding it.
        12 -> mutableStateOf(args)
        13 -> mutableStateOf(args)
        14 -> {
            (args as ButtonConfig).onClick()
            Unit
        }
        15 -> {
            // Any Throwable from openUri, such as when no app handles the tel: URI, is swallowed,
            // so the action cannot crash the caller.
            try {
                (args as UriHandler).openUri("tel:988")
            } catch (e: Throwable) {
            }
            Unit
        }
        16 -> {
            val table = (args as LocalizedTextFormatter).translations as Map<String, String>
            // Capacity is twice the size. putIfAbsent keeps the first value when two keys
            // upper-case to the same key, such as "a" and "A", so map iteration order decides
            // which value wins.
            val map = HashMap<String, String>(table.size * 2)
            for ((key, value) in table) {
                map.putIfAbsent(key.uppercase(), value.uppercase())
            }
            map
        }
        17 -> {
            // The new value is the inverse of the passed snapshot, not of the store's current
            // value.
            ToggleStore.setEnabled(!(args as ToggleState).enabled)
            Unit
        }
        18 -> {
            (args as Activity?)?.finishAffinity()
            Unit
        }
        19 -> {
            // Builds a descriptor named "kotlin.Unit" of StructureKind.OBJECT with no type
            // parameters. Both guards below pass for these constant values.
            val serialKind: SerialKind = StructureKind.OBJECT
            val typeParameters = arrayOf<SerialDescriptor>()
            if ("kotlin.Unit".isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (serialKind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            @OptIn(InternalSerializationApi::class)
            buildSerialDescriptor("kotlin.Unit", serialKind, *typeParameters)
        }
        20 -> {
            val serializer = args as PolymorphicSerializer<*>
            // The serializer's own descriptor: "kotlinx.serialization.Polymorphic" of PolymorphicKind.OPEN with
            // a "type" and a "value" element, tied to baseClass (the library builds it lazily and keeps the
            // building and the tie internal).
            serializer.descriptor
        }
        21 -> {
            // The new value inverts the passed snapshot. With no controller, nothing changes,
            // including the state. Enabling creates a worker only if none exists. Disabling
            // cancels and clears the job and releases the worker, while the worker object itself
            // stays assigned to controller.worker.
            val wasEnabled = (args as FeatureState).enabled
            val enable = !wasEnabled
            val controller = FeatureSwitch.controller
            if (controller != null) {
                controller.enabled = enable
                if (!wasEnabled && controller.worker == null) {
                    controller.worker = FeatureWorker(controller.context)
                }
                if (wasEnabled) {
                    val worker = controller.worker
                    if (worker != null) {
                        worker.job?.cancel()
                        worker.job = null
                        worker.release()
                    }
                }
                // The state is updated before the sync task launches in the controller's scope.
                FeatureSwitch.state.update { it.copy(enabled = enable) }
                controller.scope.launch(block = FeatureSyncTask(controller, enable))
            }
            Unit
        }
        // Each call returns a fresh random UUID string.
        22 -> UUID.randomUUID().toString()
        23 -> {
            // One part per number from 1 to the section's size, for each selected section.
            val parts = ArrayList<SectionPart>()
            for (name in (args as ReadingPlan).books) {
                // Names not found in BookNames.all give zero parts. A book with a count of 3
                // yields parts numbered 1, 2 and 3, in the order of the plan's books.
                val index = BookNames.all.indexOf(name)
                val count = if (index < 0) 0 else Constants.bookChapterCounts[index] as Int
                parts.addAll((1..count).map { SectionPart(name, it) })
            }
            parts
        }
        // okio's toPath with normalize false keeps the absolute path as written.
        25 -> (args as File).absolutePath.toPath(false)
        // Returns args unchanged.
        26 -> args
        27 -> {
            val descriptor = args as SerialDescriptorImpl
            // Hashes the descriptor using its own typeParameters.
            descriptor.hashCodeImpl(descriptor.typeParameters)
        }
        28 -> {
            // A paused snapshot means resume, otherwise pause. Without a service or tracker,
            // nothing happens.
            if ((args as WalkControlsState).isPaused) {
                val service = WalkState.service
                if (service != null) {
                    val tracker = service.tracker
                    if (tracker != null) {
                        val now = SystemClock.elapsedRealtime()
                        synchronized(tracker) {
                            // paused is re-checked under the tracker lock, so two concurrent
                            // resumes reset the tracker only once. Resuming empties the recent
                            // buffers, sets the time markers to -1 and sets carriedDistance to 0,
                            // so samples from before the pause are not combined with new ones.
                            if (tracker.paused) {
                                tracker.paused = false
                                tracker.resumedAt = now
                                tracker.lastFix = -1L
                                tracker.recentSamples.clear()
                                tracker.recentPoints.clear()
                                tracker.recentIntervals.clear()
                                tracker.lastSampleAt = -1L
                                tracker.carriedDistance = 0.0
                                tracker.lastPointAt = -1L
                                tracker.resumeCount++
                            }
                        }
                        // lastResumeAt and the live walk snapshot update outside the lock, even
                        // when the tracker was already running.
                        service.lastResumeAt = SystemClock.elapsedRealtime()
                        WalkState.updateLiveWalk(tracker.snapshot(SystemClock.elapsedRealtime()))
                    }
                }
            } else {
                val service = WalkState.service
                if (service != null) {
                    val tracker = service.tracker
                    if (tracker != null) {
                        val now = SystemClock.elapsedRealtime()
                        synchronized(tracker) {
                            if (!tracker.paused) {
                                // The tracker's pause runs before paused is set, both inside the
                                // lock, and the snapshot below uses a fresh clock reading.
                                tracker.pause(now)
                                tracker.paused = true
                            }
                        }
                        WalkState.updateLiveWalk(tracker.snapshot(SystemClock.elapsedRealtime()))
                    }
                }
            }
            Unit
        }
        else -> {
            // Every kind not matched above, including those beyond 28, passes the scheduled item
            // to ItemScheduler.update with false.
            ItemScheduler.update((args as ScheduledItem).item, false)
            Unit
        }
    }
}
