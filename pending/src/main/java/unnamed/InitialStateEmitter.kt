/*
 * Emits one SafetyUiState, built from fixed arguments, into the FlowCollector handed to create,
 * then completes. create stores that collector on a fresh instance; invokeSuspend reads it into a
 * local, clears the field and emits. If the emit suspends, the resume at label 1 only rethrows a
 * failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class InitialStateEmitter(arity: Int, continuation: Continuation2<*>?) : SuspendLambda(arity, continuation),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Holds the FlowCollector given to create; it is null again once the emit starts.
     */
    var collector: Any? = null

    override fun create(obj: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        // The copy always gets arity 2, whatever arity this instance was built with.
        val emitter = InitialStateEmitter(2, continuation)
        emitter.collector = obj
        return emitter
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation2<*>) as InitialStateEmitter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val flowCollector = collector as FlowCollector<SafetyUiState>?
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val i = label
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(obj)
        } else {
            ResultKt.throwOnFailure(obj)
            val uiState = SafetyUiState(
                false,
                null,
                null,
                null,
                null,
                null,
                62
            )
            // Cleared before emitting so the field no longer holds the collector while suspended;
            // the local flowCollector still does.
            collector = null
            label = 1
            // The !! throws if create was not given a collector.
            if (flowCollector!!.emit(uiState, this) === coroutineSingletons) return coroutineSingletons
        }
        return Unit
    }
}
