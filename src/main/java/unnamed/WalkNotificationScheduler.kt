/*
 * Turns detected activity transitions into step records, activity logs, automatic walk recordings
 * or walk suggestion notifications. registerActivityTransitions subscribes to Play services
 * activity recognition, or unsubscribes, using the request from buildActivityTransitionRequest and
 * a broadcast to ActivityTransitionReceiver. evaluateRecommendation handles a batch of
 * TransitionEvents and calls maybeSendWalkRecommendation only when it has not returned early or
 * auto-started a recording. The "alvalio_prefs" DataStore carries state between calls: the daily
 * suggestion counter, the last suggestion time, the cooldown and the auto preferences.
 */
package unnamed

import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.common.GoogleApiAvailabilityLight
import androidx.core.content.ContextCompat
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.data.ActivityTransitionReceiver
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

object WalkNotificationScheduler {
    /**
     * Adds entries with transition 0 and 1 for walking, running, in-vehicle and cycling, plus
     * STILL with transition 0 only, giving nine entries in all.
     */
    fun buildActivityTransitionRequest(): ActivityTransitionRequest {
        val transitions = mutableListOf<ActivityTransition>()
        val activities = intArrayOf(
            DetectedActivity.WALKING,
            DetectedActivity.RUNNING,
            DetectedActivity.IN_VEHICLE,
            DetectedActivity.ON_BICYCLE
        )
        // Each transition type and activity type is validated before the entry is added.
        for (activity in activities) {
            ActivityTransition.zza(0)
            // Preconditions.checkState throws IllegalStateException when its condition is false.
            // Here the activity always comes from the fixed array above.
            Preconditions.checkState(activity != -1, "Activity type not set.")
            transitions
                .add(ActivityTransition.Builder().setActivityType(activity).setActivityTransition(0).build())
            ActivityTransition.zza(1)
            Preconditions.checkState(activity != -1, "Activity type not set.")
            transitions
                .add(ActivityTransition.Builder().setActivityType(activity).setActivityTransition(1).build())
        }
        ActivityTransition.zza(0)
        transitions
            .add(ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(0).build())
        return ActivityTransitionRequest(transitions, null, null, null)
    }

    /**
     * Posts at most one suggestion per call. It does so only when every condition in shouldSuggest
     * holds and the app may post notifications, and only then are the counter and the last-sent
     * time written back.
     */
    suspend fun maybeSendWalkRecommendation(
        context: Context,
        kind: ActivityKind,
        auto: AutoPrefs,
        prefs: Preferences,
        now: Long
    ) {
        val today = StreakRewards.todayKey()
        // The stored counter takes the "day:count" form written at the end of this method. A
        // missing value is passed on as an empty string.
        val count = DailyCounter.countFor(prefs[PrefKeys.AUTO_SUGGEST_COUNT] ?: "", today)
        val quiet = WalkState.isActive()
        val lastSuggested = prefs[PrefKeys.AUTO_SUGGEST_LAST_MS] ?: 0L

        // Only between 06:00–22:00 local, max 3/day, 30-min spacing, quiet-hours
        // respected, and only to qualifying walkers.
        val c = java.util.Calendar.getInstance(java.util.TimeZone.getDefault())
        c.timeInMillis = now
        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone.
        val hour = c.get(java.util.Calendar.HOUR_OF_DAY)

        // The range 6..21 admits 06:00 through 21:59. Example: a last suggestion at 10:00 and now
        // 10:20 gives 1,200,000 ms, which is below 1,800,000, so nothing is sent; a count of 3 for
        // today also blocks.
        val shouldSuggest = auto.enabled && auto.suggestEnabled && kind.isOnFoot && !quiet && hour in 6..21 &&
            now - lastSuggested >= 1_800_000L && count < 3

        if (shouldSuggest && NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        ) {
            // Runs before the builder refers to the channel id "walk_detect".
            WalkNotificationChannels.ensureChannels(context)
            // Request code 3 with FLAG_UPDATE_CURRENT makes a later suggestion update the extras
            // of the existing pending intent rather than create another one.
            val open = PendingIntent.getActivity(
                context,
                3,
                Intent(context, MainActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    .putExtra(
                        "open_route",
                        "walk_live?go=1"
                    )
                    .putExtra(
                        "open_route_seal",
                        RouteSealer.seal(
                            context,
                            "walk_live?go=1"
                        )
                    ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val builder = NotificationCompat.Builder(context, "walk_detect")
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentTitle(
                StringResources.localize(
                    if (kind == ActivityKind.RUNNING) "Looks like you're running" else "Looks like you're walking"
                )
            )
            builder.setContentText(
                StringResources.localize(
                    "Track it with a live map and pace coaching?"
                )
            )
            builder.setContentIntent(open)
            builder.addAction(
                android.R.drawable.ic_menu_mapmode,
                StringResources.localize(
                    "Track with map"
                ),
                open
            )
            // 16 = auto cancel, 8 = only alert once
            builder.setAutoCancel(true)
            // 20 × 60,000 ms is 20 minutes, after which the notification is removed if it is still
            // showing.
            builder.setTimeoutAfter(20 * 60_000L)
            builder.setOnlyAlertOnce(true)
            builder.setCategory("recommendation")
            val notification = builder.build()

            try {
                // The fixed id 7779 means a new suggestion replaces one still on screen. A failure
                // to post is swallowed, and the counter below is advanced anyway.
                NotificationManagerCompat.from(context).notify(7779, notification)
            } catch (t: Throwable) {
            }
            DataStoreProvider.get(context, "alvalio_prefs").edit { edited ->
                val sent = DailyCounter.countFor(edited[PrefKeys.AUTO_SUGGEST_COUNT] ?: "", today)
                edited[PrefKeys.AUTO_SUGGEST_COUNT] = "$today:${sent + 1}"
                edited[PrefKeys.AUTO_SUGGEST_LAST_MS] = now
            }
        }
    }

    // Handles a batch of activity transitions: records steps, logs the batch and passes it on,
    // then may start or suggest a walk for the latest entered activity.
    suspend fun evaluateRecommendation(
        context: Context,
        events: List<TransitionEvent>) {
        val now = System.currentTimeMillis()
        // A null reading becomes -1. That skips recording and shows up as -1 in the log written
        // below.
        val steps = StepCounterReader.readSteps(context, 3000L) ?: -1L
        if (steps >= 0) runCatching { StepCounterReader.recordSteps(context, steps, StreakRewards.todayKey()) }

        // Replaces the previous log. Two events with elapsed 100 and 250 at 4200 steps store
        // "100:4200,250:4200", and an empty batch stores an empty string.
        DataStoreProvider.get(context, "alvalio_prefs").edit { edited ->
            edited[PrefKeys.ACTIVITY_LOG_BG] = events.joinToString(",") { "${it.elapsed}:$steps" }
        }

        // Failures in the handler and the pruner are swallowed, so the recommendation steps below
        // still run.
        runCatching { ActivityTransitionHandler.handle(context, events) }
        runCatching { DataStoreProvider.get(context, "alvalio_prefs").edit(ActivityLogPruner(events, steps, now, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit) }

        // Read after the edits above, so these preferences already include them.
        val prefs = DataStoreProvider.get(context, "alvalio_prefs").data.first()
        val auto = PrefsReader.readAutoPrefs(prefs)
        if (!auto.enabled) return // Auto features off: stop after logging.

        // An empty batch ends here. When there are several events, only the one with the largest
        // elapsed value is evaluated.
        val latest = events.maxByOrNull { it.elapsed } ?: return
        if (!latest.isEnter) return // Ignore activity *end* transitions.
        // A null kind is reported as code 1 and ends the evaluation.
        val kind = latest.kind ?: run {
            WalkState.activityNoticed(1); return
        }
        val code = when (kind) {
            ActivityKind.WALKING -> 2
            ActivityKind.RUNNING -> 3
            ActivityKind.CYCLING, ActivityKind.VEHICLE -> 4
        }
        WalkState.activityNoticed(code)
        // Cycling and vehicle kinds are reported but stop here, and so does any case where a walk
        // is already active.
        if (!kind.isOnFoot || WalkState.isActive()) return

        // With no stored cooldown the value is 0, so auto-start is allowed at once. If
        // startWalkRecording returns false, control falls through to the suggestion below.
        val cooldownUntil = prefs[PrefKeys.AUTO_COOLDOWN_UNTIL_MS] ?: 0L
        if (auto.enabled && auto.autoStartEnabled && kind.isOnFoot && now >= cooldownUntil && RuntimeHelper.startWalkRecording(
                context, WalkEnvironment.OUTDOOR, "free", false, true, false, 0
            )
        ) return

        maybeSendWalkRecommendation(context, kind, auto, prefs, now)
    }

    // Requests transition updates when enabled, permitted and Play services are available;
    // otherwise removes them. Failures are ignored.
    suspend fun registerActivityTransitions(context: Context) {
        val appContext = context.applicationContext
        // If reading the preferences fails, registration goes ahead as though the feature were
        // enabled.
        val enabled = runCatching {
            PrefsReader.readAutoPrefs(DataStoreProvider.get(appContext, "alvalio_prefs").data.first()).enabled
        }.getOrDefault(true)
        try {
            val activityClient = ActivityRecognition.getClient(appContext)
            // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q). Below that
            // level it counts as granted.
            val supportsActivityRecognition =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    appContext, "android.permission.ACTIVITY_RECOGNITION"
                ) == PackageManager.PERMISSION_GRANTED

            // A result of 0 is ConnectionResult.SUCCESS. An exception during the check counts as
            // unavailable and leads to removal below.
            if (enabled && supportsActivityRecognition && runCatching {
                    GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(
                        appContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) == 0
                }.getOrDefault(false)) {
                val request = buildActivityTransitionRequest()
                // FLAG_MUTABLE lets Play services add the transition results to the broadcast
                // intent.
                val intent = PendingIntent.getBroadcast(
                    appContext,
                    4411,
                    Intent(appContext, ActivityTransitionReceiver::class.java),
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                activityClient.requestActivityTransitionUpdates(request, intent).await()
                return
            }

            // Uses the same request code 4411 and the same target intent as the registration
            // above, so the removal matches the registered pending intent.
            val intent = PendingIntent.getBroadcast(
                appContext,
                4411,
                Intent(appContext, ActivityTransitionReceiver::class.java),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            activityClient.removeActivityTransitionUpdates(intent).await()
        } catch (t: Throwable) {
        }
    }
}
