// Names the walk suggestion (WalkNotificationScheduler) and the walk service's start (ServiceStartCoroutine) call.
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** The walk suggestion's channel. */
object WalkNotificationChannels {
    /** Creates the "walk_detect" channel the suggestion is posted on, when it is missing. */
    fun ensureChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = context.getSystemService(NotificationManager::class.java) ?: return
        if (NotificationChannels.getDetectChannel(nm) == null) {
            val channel = NotificationChannels.createDetectChannel(StringResources.resolve("Walk suggestions"))
            NotificationChannels.setDetectChannelDescription(channel)
            nm.createNotificationChannel(channel)
        }
    }
}

/** What a batch of activity transitions sets off besides the walk suggestion: the morning stretch nudge. */
object ActivityTransitionHandler {
    fun handle(context: Context, events: List<TransitionEvent>) = MorningStretchNotifier.scheduleReminder(context, events)
}

/** What a walk's start refreshes for the step-trust report (WalkForegroundService.locationGuard). */
object NotificationHelper2 {
    /**
     * Re-reads the device conditions (another VPN, developer options) and adds them to the flags
     * the next report sends; the report removes the ones it sent under the same lock.
     */
    @Suppress("UNUSED_PARAMETER")
    fun refresh(context: Context, monitor: NetworkFlagMonitor) {
        monitor.refreshNetworkState()
        synchronized(monitor) { monitor.flags.addAll(monitor.snapshot as Set<*>) }
    }
}
