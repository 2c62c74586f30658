package com.alvalio.app.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActivityKind
import unnamed.TransitionEvent
import unnamed.runTimedReceiverJob

/**
 * Target of the activity transition updates that WalkNotificationScheduler.registerActivityTransitions
 * requests (request code 4411). Each delivered transition becomes a [TransitionEvent] with its
 * wall-clock time, and the batch goes to WalkNotificationScheduler.evaluateRecommendation, which
 * logs it and may start or suggest a walk.
 */
class ActivityTransitionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Intents without a transition result (for example a removal) carry nothing to handle.
        if (!ActivityTransitionResult.hasResult(intent)) return
        val result = ActivityTransitionResult.extractResult(intent) ?: return
        // Transition times count from boot; the walk log and its episodes keep wall-clock times.
        val bootAtMs = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val events = result.transitionEvents.map { event ->
            TransitionEvent(
                kindOf(event.activityType),
                event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER,
                bootAtMs + event.elapsedRealTimeNanos / 1_000_000L,
            )
        }
        val pendingResult = goAsync()
        // runTimedReceiverJob hands the batch to WalkNotificationScheduler.evaluateRecommendation
        // (ListLoaderCoroutine) within 9 s and finishes the broadcast; a failure while handling
        // the batch drops it, as an unreadable broadcast would be.
        scope.launch { runCatching { runTimedReceiverJob(pendingResult, context.applicationContext, events) } }
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /** The requested activity types by kind; STILL and anything else have no kind. */
        private fun kindOf(activityType: Int): ActivityKind? = when (activityType) {
            DetectedActivity.WALKING, DetectedActivity.ON_FOOT -> ActivityKind.WALKING
            DetectedActivity.RUNNING -> ActivityKind.RUNNING
            DetectedActivity.ON_BICYCLE -> ActivityKind.CYCLING
            DetectedActivity.IN_VEHICLE -> ActivityKind.VEHICLE
            else -> null
        }
    }
}
