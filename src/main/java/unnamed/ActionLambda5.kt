/*
 * Wraps a coroutine launch in a one-argument function object. The constructors place their
 * arguments into five untyped fields in different orders. Whatever the kind, invoke casts those
 * fields back to a scope, context, UiState, callback and MutableState, builds a
 * TemperatureSyncAction from them and launches it.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.Serializable

// Shared function object: [kind] selects the body that runs and how the stored
// fields are read.
@Suppress("UNCHECKED_CAST")
class ActionLambda5 : Function1<Any?, Any?> {
    val kind: Int
    val scopeOrView: Any?
    val stateOrFn: Any?
    val stateOrCallback: Any?
    val contextOrModel: Any?
    val extraArg: Any?

    constructor(
        first: Any?,
        second: Serializable?,
        third: Any?,
        fourth: Serializable?,
        fifth: Serializable?,
        kind: Int
    ) {
        this.kind = kind
        scopeOrView = first
        stateOrFn = second
        stateOrCallback = third
        contextOrModel = fourth
        extraArg = fifth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        state: MutableState<Any?>,
        state2: MutableState<Any?>,
        kind: Int
    ) {
        this.kind = kind
        scopeOrView = first
        contextOrModel = second
        extraArg = third
        stateOrFn = state
        stateOrCallback = state2
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        state: MutableState<Any?>,
        kind: Int
    ) {
        this.kind = kind
        scopeOrView = first
        contextOrModel = second
        stateOrFn = third
        stateOrCallback = fourth
        extraArg = state
    }

    /**
     * Fixes kind at 11 and stores each argument in the field that invoke reads it from; the other
     * constructors place arguments differently, so invoke's casts match this layout.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        uiState: UiState,
        callback: Function1<Any?, Any?>,
        state: MutableState<Any?>
    ) {
        kind = 11
        scopeOrView = scope
        contextOrModel = context
        stateOrCallback = uiState
        extraArg = callback
        stateOrFn = state
    }

    override fun invoke(p1: Any?): Any? = when (kind) {

        else -> {
            // Every kind reaches this else branch. The cast only checks that the argument is a
            // Set, because the element type is erased, and a non-Set throws ClassCastException.
            p1 as Set<Any?>
            val context = contextOrModel as Context
            val uiState = stateOrCallback as UiState
            val callback = extraArg as Function1<Any?, Any?>
            val state = stateOrFn as MutableState<Any?>
            val job = TemperatureSyncAction(
                context,
                uiState, callback,
                state,
                null,
            )
            (scopeOrView as CoroutineScope).launch(block = job)
            Unit
        }
    }

}
