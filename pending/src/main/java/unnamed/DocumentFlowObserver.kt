/*
 * Watches one document under path and hands each snapshot to a UserStateCollector bound to the
 * view model. On first entry it formats rawId through IdFormatter, wraps a
 * DocumentSnapshotProducer in a callbackFlow with errors routed to a FlowErrorHandler, and
 * collects. Collection suspends for as long as the flow runs; a resume at label 1 only rethrows a
 * failure and finishes.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class DocumentFlowObserver(
    continuation: Continuation2<*>?,
    val viewModel: AppViewModel,
    val path: String,
    val rawId: String
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(obj: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        return DocumentFlowObserver(continuation, viewModel, path, rawId)
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation2<*>) as DocumentFlowObserver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(obj)
        } else {
            ResultKt.throwOnFailure(obj)
            val appViewModel = viewModel
            val repository = appViewModel.repository
            // The producer receives the formatted id, not rawId as passed in.
            val formattedId = IdFormatter.format(-120, rawId)
            val flow: Flow<*> = callbackFlow(DocumentSnapshotProducer(repository, path, formattedId, null))
                .catch(FlowErrorHandler(3, 5, null))
            val collector = UserStateCollector(17, appViewModel)
            // Set before collect so that a resume ends the job instead of collecting a second
            // time.
            label = 1
            if (flow.collect(collector, this) === coroutineSingletons) return coroutineSingletons
        }
        return Unit
    }
}
