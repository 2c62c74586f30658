/*
 * Packs thirty unrelated one-argument functions into a single Function1 class and picks the
 * behaviour from the kind number fixed at construction. Each companion field holds one shared
 * instance for one kind from 0 to 29, and invoke runs the matching when branch. The branches build
 * 700 ms fade transitions, free native future handles through UniffiLib, wrap long handles in
 * stream writers, and read values from views, resources and model objects. An instance holds
 * nothing but its kind.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewParent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import com.alvalio.app.R
import io.livekit.ffi.ByteStreamWriter
import io.livekit.ffi.TextStreamWriter
import io.livekit.ffi.UniffiLib
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.LifecycleOwner

/**
 * Every companion instance passes arity 1, matching the one argument invoke takes; kind never
 * changes after construction.
 */
class TransitionLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Each branch casts arg1 to the type it expects before doing anything else, so an argument of
     * the wrong type throws ClassCastException.
     */
    override fun invoke(arg1: Any?): Any? {
        // Kinds 0 through 28 are matched explicitly; every other kind, including 29 and any
        // negative or larger number, falls to the else branch that reads the lifecycle owner tag.
        return when (kind) {
            // Kinds 0, 2, 4, 7 and 9 are identical: the cast only checks the type, and a new 700
            // ms fadeIn is built on each call.
            0 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeIn(animationSpec = tween(durationMillis = 700))
            }
            // Kinds 1, 3, 5, 8 and 10 are the matching 700 ms fadeOut copies, and changing one
            // copy leaves the other four unchanged.
            1 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(durationMillis = 700))
            }
            2 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeIn(animationSpec = tween(durationMillis = 700))
            }
            3 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(durationMillis = 700))
            }
            4 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeIn(animationSpec = tween(durationMillis = 700))
            }
            5 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(durationMillis = 700))
            }
            6 -> (arg1 as StateHolder).state
            7 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeIn(animationSpec = tween(durationMillis = 700))
            }
            8 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(durationMillis = 700))
            }
            9 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeIn(animationSpec = tween(durationMillis = 700))
            }
            10 -> {
                arg1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(durationMillis = 700))
            }
            // Builds a new DurationCollector on every call, so each invocation yields a distinct
            // object.
            11 -> DurationCollector(arg1 as DurationSource)
            12 -> {
                // Any Number is accepted and widened before the handle is freed, so an Int 7
                // arrives as 7L; Unit is returned because the when needs a value from every
                // branch.
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_u64((arg1 as Number).toLong())
                Unit
            }
            // Kinds 13 and 15 wrap the widened handle in a ByteStreamWriter and a TextStreamWriter
            // respectively.
            13 -> ByteStreamWriter((arg1 as Number).toLong())
            14 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_u64((arg1 as Number).toLong())
                Unit
            }
            15 -> TextStreamWriter((arg1 as Number).toLong())
            // The comparison is exact and case-sensitive, so a kind of "Video" gives false.
            16 -> (arg1 as TrackItem).info.kind == "video"
            17 -> {
                // EmptyResult is returned whatever requireAggregationType does, unless that call
                // throws.
                BroadcastCompat.requireAggregationType(arg1)
                EmptyResult
            }
            18 -> {
                // The cast only checks the type; every RequestPart gives the Int 0.
                arg1 as RequestPart
                0
            }
            19 -> (arg1 as Option).name
            // true when the configuration is in night mode
            20 -> ((arg1 as Resources).configuration.uiMode and 48) == 32
            // Kinds 21, 22, 24 and 26 free handles the same way as 12 and 14, using the
            // rust_buffer free call for 21 and the void free call for the other three.
            21 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_rust_buffer((arg1 as Number).toLong())
                Unit
            }
            22 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_void((arg1 as Number).toLong())
                Unit
            }
            // Kinds 23, 25 and 27 throw for anything other than Unit and otherwise pass Unit
            // straight back.
            23 -> {
                arg1 as Unit
                Unit
            }
            24 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_void((arg1 as Number).toLong())
                Unit
            }
            25 -> {
                arg1 as Unit
                Unit
            }
            26 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_void((arg1 as Number).toLong())
                Unit
            }
            27 -> {
                arg1 as Unit
                Unit
            }
            28 -> {
                // A view with no parent, or whose parent is a ViewParent but not a View, gives
                // null.
                val parent: ViewParent? = (arg1 as View).parent
                (parent as? View)
            }
            else -> {
                (arg1 as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
        }
    }

    /**
     * The kind number, not the field name, decides what an instance does, so check the matching
     * branch in invoke before reusing a field.
     */
    companion object {
        /**
         * JvmField exposes each instance to Java as a static field, with no getter.
         */
        @JvmField
        val fadeInSpecA = TransitionLambda(1, 0)

        @JvmField
        val fadeOutSpecA = TransitionLambda(1, 1)

        @JvmField
        val fadeInSpecB = TransitionLambda(1, 2)

        @JvmField
        val fadeOutSpecB = TransitionLambda(1, 3)

        @JvmField
        val fadeInSpecC = TransitionLambda(1, 4)

        @JvmField
        val fadeOutSpecC = TransitionLambda(1, 5)

        @JvmField
        val stateFlowSource = TransitionLambda(1, 6)

        @JvmField
        val fadeInSpecD = TransitionLambda(1, 7)

        @JvmField
        val fadeOutSpecD = TransitionLambda(1, 8)

        @JvmField
        val fadeInSpecE = TransitionLambda(1, 9)

        @JvmField
        val fadeOutSpecE = TransitionLambda(1, 10)

        @JvmField
        val videoFrameSink = TransitionLambda(1, 11)

        @JvmField
        val freeU64FutureA = TransitionLambda(1, 12)

        @JvmField
        val longToNativeHandle = TransitionLambda(1, 13)

        @JvmField
        val freeU64FutureB = TransitionLambda(1, 14)

        @JvmField
        val longToRoomHandle = TransitionLambda(1, 15)

        @JvmField
        val isVideoTrack = TransitionLambda(1, 16)

        @JvmField
        val consumeUnit = TransitionLambda(1, 17)

        @JvmField
        val getClassOfOwner = TransitionLambda(1, 18)

        @JvmField
        val enumName = TransitionLambda(1, 19)

        @JvmField
        val isNightMode = TransitionLambda(1, 20)

        @JvmField
        val freeRustBufferFuture = TransitionLambda(1, 21)

        @JvmField
        val freeVoidFutureA = TransitionLambda(1, 22)

        @JvmField
        val unitResult = TransitionLambda(1, 23)

        /**
         * Runs the same code as freeVoidFutureA and freeVoidFutureC; the three differ only in kind
         * number.
         */
        @JvmField
        val freeVoidFutureB = TransitionLambda(1, 24)

        /**
         * Behaves the same as unitResult and unitResultC.
         */
        @JvmField
        val unitResultB = TransitionLambda(1, 25)

        @JvmField
        val freeVoidFutureC = TransitionLambda(1, 26)

        @JvmField
        val unitResultC = TransitionLambda(1, 27)

        @JvmField
        val parentView = TransitionLambda(1, 28)

        /**
         * Kind 29 reads the view tag under R.id.view_tree_lifecycle_owner and gives null when it
         * is unset or not a LifecycleOwner.
         */
        @JvmField
        val lifecycleOwnerView = TransitionLambda(1, 29)
    }
}
