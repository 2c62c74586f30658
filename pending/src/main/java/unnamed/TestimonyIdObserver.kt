/*
 * Streams testimonyOwners documents whose uid field equals uid into a UserStateCollector for the
 * view model. The Firestore query is wrapped in a QuerySnapshotProducer labelled
 * observeMyTestimonyIds inside a callbackFlow, and catch routes errors to a FlowErrorHandler. The
 * collect call suspends while the flow is active; the resume at label 1 only rethrows a failure
 * and ends.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class TestimonyIdObserver(
    continuation: Continuation2<*>?,
    val viewModel: AppViewModel,
    val uid: String
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(obj: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        return TestimonyIdObserver(continuation, viewModel, uid)
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation2<*>) as TestimonyIdObserver).invokeSuspend(Unit)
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
            // Queries the default FirebaseFirestore instance directly instead of going through the
            // view model's repository.
            val query =
                FirebaseFirestore.getInstance()
                    .collection("testimonyOwners")
                    .whereEqualTo("uid", uid)
                    .limit(500L)
            val flow: Flow<*> = callbackFlow(QuerySnapshotProducer(query, "observeMyTestimonyIds", null))
                .catch(FlowErrorHandler(3, 0, null))
            val collector = UserStateCollector(13, appViewModel)
            // Set before collect so a resume finishes instead of building a second query and
            // listener.
            label = 1
            if (flow.collect(collector, this) === coroutineSingletons) return coroutineSingletons
        }
        return Unit
    }
}
