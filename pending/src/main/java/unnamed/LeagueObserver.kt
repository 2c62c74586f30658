/*
 * Observes the faithLeagues document with id leagueId as FaithLeagueDoc and passes each update to
 * a UserProfileCollector. The coroutine scope given to create is stored in scope, read at the
 * start of invokeSuspend and cleared before collecting. The collector also receives the view
 * model, a holder whose value starts as an empty string, and the league id. Collection suspends
 * while the flow is active; a resume at label 1 only rethrows a failure.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LeagueObserver(
    continuation: Continuation2<*>?,
    val viewModel: AppViewModel,
    val leagueId: String
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Set by create from obj and cast to CoroutineScope in invokeSuspend.
     */
    var scope: Any? = null

    override fun create(obj: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        val observer = LeagueObserver(continuation, viewModel, leagueId)
        observer.scope = obj
        return observer
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation2<*>) as LeagueObserver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val i = label
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(obj)
        } else {
            // A mutable holder shared with the collector, which can read or replace its value
            // across emissions; it starts empty.
            val ref = StringUtils2.newRef(obj)
            ref.value = ""
            val appViewModel = viewModel
            val repository = appViewModel.repository
            val id = leagueId
            val flow: Flow<*> = FirestoreRepository.observeDocument(
                repository,
                "faithLeagues",
                id,
                FaithLeagueDoc::class.java
            )
            val collector = UserProfileCollector(appViewModel, ref, id, coroutineScope, 1)
            // Cleared after being read into coroutineScope, which the collector keeps as its own
            // reference.
            scope = null
            label = 1
            if (flow.collect(collector, this) === coroutineSingletons) return coroutineSingletons
        }
        return Unit
    }
}
