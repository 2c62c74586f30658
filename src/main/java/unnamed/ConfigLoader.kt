package unnamed

import android.content.Context

/**
 * Suspends until the reminder time loads, so scheduling always gets it.
 */
fun ConfigLoader(context: Context): suspend () -> Unit = {
    // Load the selected reminder time, then schedule the daily reminder with it.
    val reminderTime = ReminderNotifications.loadReminderTime(context)
    AlvaLioServices.scheduleDailyReminder(context, reminderTime)
}
