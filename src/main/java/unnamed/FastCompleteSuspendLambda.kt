/*
 * Builds a fast-complete reward message, applies the progress reward, then schedules the fasting
 * alarm.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun fastCompleteSuspendLambda(viewModelState: AppViewModel, totalHours: Int, emitState: AppState) {
    // Example: totalHours 16 gives "Fast complete · 16 hours".
    val description = StringConcat.appendIntThenText(StringBuilder("Fast complete · "), totalHours, " hours")
    viewModelState.applyProgressReward(
        description,
        "🕊️",
        FastCompleteAction(emitState, totalHours, 0)
    )
    FastingReminder.scheduleAlarm(viewModelState.appContext, 0L, 0)
}
