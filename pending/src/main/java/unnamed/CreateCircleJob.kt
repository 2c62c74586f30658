/*
 * Runs the create-circle request as a suspendable step that resumes through label. At label 0 it
 * calls repository.createCircle with the circle name, the user's display name and avatar index,
 * and circleDoc; at label 1 it picks up that call's result after a suspension. Both paths then
 * read the returned pair as circle id and share code, update circleState by compare-and-set,
 * select the circle, show a RewardEvent message and refresh circles. Any exception on either path
 * ends in the same showError text and returns Unit.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

class CreateCircleJob(
    val viewModel: AppViewModel,
    val name: String,
    val circleDoc: HabitCircleDoc,
    val template: HabitTemplate,
    continuation: Continuation2<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and set to 1 just before createCircle, so a resume takes the result
     * branch; any other value throws.
     */
    var label: Int = 0

    override fun create(obj: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        return CreateCircleJob(viewModel, name, circleDoc, template, continuation)
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Runs a new copy built by create rather than this instance, so each invocation starts
        // with its own label at 0.
        return (create(obj, obj2 as Continuation2<*>) as CreateCircleJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val i = label
        val appViewModel = viewModel
        var result: Any? = null
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // Rethrows a failure delivered on resume, which the catch turns into the error
                // message.
                ResultKt.throwOnFailure(obj)
                result = obj
            } catch (e: Exception) {
                appViewModel.showError("Couldn't create the circle. Check your connection and try again.")
                return Unit
            }
        } else {
            ResultKt.throwOnFailure(obj)
            try {
                val repository = appViewModel.repository
                val circleName = name
                val displayName = AppViewModel.userDisplayName(appViewModel)
                val avatarIndex = AppViewModel.avatarIndex(appViewModel)
                val source = circleDoc
                // Must be set before the call: if createCircle suspends, the resume re-enters
                // invokeSuspend and needs label 1 to skip a second request.
                label = 1
                result = repository.createCircle(circleName, displayName, avatarIndex, source, this)
                if (result === coroutineSingletons) return coroutineSingletons
            } catch (e: Exception) {
                appViewModel.showError("Couldn't create the circle. Check your connection and try again.")
                return Unit
            }
        }
        // Both paths meet here with result holding the pair, whether createCircle returned it
        // directly or it arrived through obj.
        try {
            // The result pairs the new circle id with its share code.
            val pair = result as Pair<*, *>
            val circleId = pair.first as String
            val shareCode = pair.second as String
            val circleState = appViewModel.circleState
            var current: Any?
            do {
                current = circleState.value
            } while (!circleState.compareAndSet(
                    current,
                    CircleData.copy(
                        current as CircleData,
                        null,
                        circleId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        763
                    )
                )
            )
            appViewModel.selectCircle(circleId)
            // The share code is embedded in the text, so code ABC12 gives "Circle ready — share
            // code ABC12".
            appViewModel.showMessage(RewardEvent(0, "Circle ready — share code $shareCode", template.label, true, 1))
            AppViewModel.refreshCircles(appViewModel)
        } catch (e: Exception) {
            appViewModel.showError("Couldn't create the circle. Check your connection and try again.")
        }
        return Unit
    }
}
