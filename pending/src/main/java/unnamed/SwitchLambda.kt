/*
 * Routes one invoke call to one of several unrelated bodies chosen by selector, treating first and
 * second as captured values that each branch casts to its own types. Most branches read p as a
 * numeric index into the list held in second and hand that element, sometimes with its index, to
 * the callable in first. Other branches forward a packet to a native stream manager, set
 * navigation pop-up options, move a lifecycle observer, collect stats, or react to a throwable. A
 * selector paired with captures of the wrong types fails with a ClassCastException at the first
 * cast.
 */
package unnamed

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import io.livekit.ffi.IncomingDataStreamManager
import io.livekit.ffi.UniffiLib
import io.livekit.ffi.UniffiRustCallStatus
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Lambda
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RtpReceiver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDestination
import livekit.LivekitModels.Encryption.Type as PacketEncryptionType
import androidx.navigation.NavGraph.Companion.findStartDestination

// Holds the bodies of several single-argument lambdas; selector picks the one that runs.
class SelectorSwitchLambda(val selector: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Selectors 0 to 17 each have their own branch; any other value, negative ones included, takes
     * the network callback branch at the end.
     */
    override fun invoke(p: Any?): Any? {
        when (selector) {
            0 -> {
                // An index past the end of the list makes the get below throw
                // IndexOutOfBoundsException instead of returning null.
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                // Only branches 0, 6, 7 and 8 pass the index along with the element; the other
                // list branches pass only the element.
                return (first as ComposableLambdaFactory).invoke(index, item)
            }
            1 -> {
                val index = (p as Number).toInt()
                val item = (second as ArrayList<*>)[index]
                return (first as ListItemContent).invoke(item)
            }
            2 -> {
                val index = (p as Number).toInt()
                val item = (second as ArrayList<*>)[index]
                return (first as ListItemContent).invoke(item)
            }
            3 -> {
                val manager = p as IncomingDataStreamManager
                val rawValue = (first as PacketMessage).toBytes()
                // The mapping depends on the ordinal, not the constant's name, so reordering the
                // enum's constants changes which native type is sent.
                val encryptionType = (second as PacketEncryptionType).ordinal
                
                val mappedType = when (encryptionType) {
                    0 -> EncryptionType.NONE
                    1 -> EncryptionType.GCM
                    // For example, ordinals 2 and 3 both become CUSTOM, while an ordinal of 4 or
                    // more throws.
                    2, 3 -> EncryptionType.CUSTOM
                    else -> throw IllegalStateFailure(false)
                }

                val cleaner = manager.cleaner
                // Takes a call slot on the native object so it cannot be freed during the call.
                while (true) {
                    // A count of zero marks the manager as destroyed; if another thread changes
                    // the count between this read and the compare-and-set, the loop reads it
                    // again.
                    val count = manager.callCounter.get()
                    if (count == 0L) throw IllegalStateException("${IncomingDataStreamManager::class.java.simpleName} object has already been destroyed")
                    if (count == Long.MAX_VALUE) throw IllegalStateException("${IncomingDataStreamManager::class.java.simpleName} call counter would overflow")
                    if (manager.callCounter.compareAndSet(count, count + 1L)) {
                        try {
                            val handle = manager.uniffiCloneHandle()
                            val status = UniffiRustCallStatus()
                            UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_incomingdatastreammanager_handle_packet_received(
                                handle, 
                                uniffi.livekit_common.FfiConverterBytes.INSTANCE.lower(rawValue), 
                                io.livekit.ffi.LiftHelper.lower(io.livekit.ffi.EnumConverter.INSTANCE, mappedType), 
                                status
                            )
                            // Turns a failed status from the native call into an exception; the
                            // finally block still gives back the call slot.
                            io.livekit.ffi.RustCallChecker.check(io.livekit.ffi.UnexpectedCallErrorLifter.INSTANCE, status)
                            return Unit
                        } finally {
                            // If the count was 2 during the call, this leaves it at 1; the cleaner
                            // runs only when this decrement brings the count to 0, which happens
                            // when other releases lowered it in the meantime.
                            if (manager.callCounter.decrementAndGet() == 0L) cleaner?.clean()
                        }
                    }
                }
            }
            4 -> {
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as DrawerRendererSwitch).invoke(item)
            }
            5 -> {
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as ChatCommandHandler).invoke(item)
            }
            6 -> {
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as SaverInitializer).invoke(index, item)
            }
            7 -> {
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as SaverInitializer).invoke(index, item)
            }
            8 -> {
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as SaverInitializer).invoke(index, item)
            }
            9 -> {
                val index = (p as Number).toInt()
                val item = (second as ArrayList<*>)[index]
                return (first as AgeRuleFilter).invoke(item)
            }
            10 -> {
                val event = p as NavGraphState
                // Both lower-bound fields are reset to 0 before the pop-up settings are decided.
                event.ambiguousParameterIndex.lowerBoundBase = 0
                event.ambiguousParameterIndex.lowerBoundOffset = 0
                
                val dest = first as NavDestination
                if (dest is NavHostState) {
                    val controller = second as ContextBridge
                    // generateSequence starts at dest and keeps applying parentSelector until it
                    // yields null, so the walk covers dest and each ancestor that the selector
                    // returns.
                    val iterator = generateSequence(dest, MultiStepFunction.parentSelector).iterator()
                    // Pops up to the start destination only when no destination in the chain is the current one.
                    var found = false
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // The current entry is read again on each step of the walk.
                        val current = controller.currentEntry()
                        if (next == current?.destination) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        val graph = controller.graph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        // Pops back to the graph's start destination, keeping the start
                        // destination on the stack and saving the state of the entries that are
                        // popped.
                        event.setPopUpToId(graph.findStartDestination().id)
                        event.popUpToInclusive = false
                        event.popUpToSaveState = true
                    }
                }
                return Unit
            }
            11 -> {
                val disposableEffectScope = p as DisposableEffectScope
                val activity = first as ContextBridge
                val currentActivity = activity.lifecycleOwner
                val lifecycleProvider = second as LifecycleOwner
                
                // The observer moves only when the lifecycle owner has changed, and it is removed
                // from the old owner before it is added to the new one, so it is never attached to
                // both.
                if (lifecycleProvider != currentActivity) {
                    activity.lifecycleOwner?.getLifecycle()?.removeObserver(activity.lifecycleObserver)
                    activity.lifecycleOwner = lifecycleProvider
                    lifecycleProvider.getLifecycle().addObserver(activity.lifecycleObserver)
                }
                
                return EffectDisposal(3)
            }
            12 -> {
                val disposableEffectScope = p as DisposableEffectScope
                return DisposeAction(7, first as State<*>, second as EffectSubject)
            }
            13 -> {
                val stats = p as RTCStatsCollectorCallback
                // runBlocking holds the calling thread until the stats coroutine for this receiver
                // completes.
                runBlocking(block = StatsDeliveryCoroutine(first as RoomSession, stats, second as RtpReceiver))
                return Unit
            }
            14 -> {
                val ex = p as Throwable
                val session = first as io.livekit.android.room.RTCEngine
                // The field is cleared only while it still holds the value captured in second, so
                // a value set there later is left in place.
                if (session.j == second) {
                    session.j = null
                }
                return Unit
            }
            15 -> {
                // The handle is disposed first, and then the throwable is stored in the holder.
                val ex = p as Throwable
                (first as DisposableHandle).dispose()
                (second as DisplayNameHolder).value = ex
                return Unit
            }
            16 -> {
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as ValueMapper).invoke(item)
            }
            17 -> {
                val index = (p as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as UiLambdaSwitch).invoke(item)
            }
            else -> {
                // Reached by every selector outside 0 to 17; the callback is wrapped together with
                // the manager holder, registered for later cleanup and returned to the caller.
                val callback = p as ConnectivityManager.NetworkCallback
                val handle = NetworkCallbackHandle(callback, first as NetworkManagerHolder)
                (second as CleanupRegistry).register(handle)
                return handle
            }
        }
    }
}
