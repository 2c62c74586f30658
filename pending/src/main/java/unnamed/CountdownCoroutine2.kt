/*
 * Speaks the first coach announcement when a workout is at its starting countdown point. The
 * coroutine acts only when round is -1 and count is 5. It then waits 400 ms and builds a sentence
 * naming the first entry of the controller's exercise list. That sentence goes to
 * CoachScreens.speakCoachText along with the audio player, the scope, the context and the three
 * shared text states.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class CountdownCoroutine2(val controller: CoachRoutine, val round: MutableIntState, val count: MutableIntState, val host: AudioFeedbackPlayer, val scope: CoroutineScope, val message: MutableState<String>, val turn: MutableState<String>, val picker: MutableState<String>, val context: Context, continuation: Continuation<Unit>?) : SuspendLambda(2, continuation), TwoArgSuspendFunction {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return CountdownCoroutine2(controller, round, count, host, scope, message, turn, picker, context, completion as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Unit>) as CountdownCoroutine2).invokeSuspend(Unit)
    }

    public override suspend fun invokeSuspend(result: Any?) {
        // The check runs once, before the delay. Any other round or count skips the announcement,
        // but a change that happens during the 400 ms wait does not stop it.
        if (round.intValue != -1 || count.intValue != 5) {
            return
        }
        delay(400L)
        val warmUps = CoachPlanUtils.warmUps
        val announcement = SpacerHelper.concat("Get ready. First up: ", (ListUtils.first(controller.exercises) as ExerciseItem).name, ".")
        CoachScreens.speakCoachText(host, scope, message, turn, picker, context, announcement)
    }
}
