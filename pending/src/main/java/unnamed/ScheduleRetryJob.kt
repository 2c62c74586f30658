/*
 * Sends one schedule update to the repository with key, amount, enabled flag, time in milliseconds
 * and mode, and does not act on its outcome. Both the immediate call and the resumed path swallow
 * any Exception, so a failed update leaves no trace here and the job still returns Unit.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

class ScheduleRetryJob(
    val viewModel: AppViewModel,
    val key: String,
    val amount: Int,
    val enabled: Boolean,
    val timeMillis: Long,
    val mode: Int,
    continuation: Continuation2<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 on entry and 1 once updateSchedule has started, so a resume only checks the result.
     */
    var label: Int = 0

    override fun create(obj: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        return ScheduleRetryJob(viewModel, key, amount, enabled, timeMillis, mode, continuation)
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation2<*>) as ScheduleRetryJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // A failure delivered on resume is thrown here and dropped by the empty catch.
                ResultKt.throwOnFailure(obj)
            } catch (e: Exception) {
            }
        } else {
            ResultKt.throwOnFailure(obj)
            try {
                val repository = viewModel.repository
                val scheduleKey = key
                val scheduleAmount = amount
                val isEnabled = enabled
                val time = timeMillis
                val scheduleMode = mode
                label = 1
                // If the update completes without suspending, control falls through and returns
                // Unit at once.
                if (repository.updateSchedule(scheduleKey, scheduleAmount, isEnabled, time, scheduleMode, this) === coroutineSingletons) return coroutineSingletons
            } catch (e: Exception) {
            }
        }
        return Unit
    }
}
