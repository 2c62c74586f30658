package unnamed

// The refresh tasks AlarmReceiverJob runs for any other broadcast (boot, update, time change):
// each sets one reminder's alarm again from what is stored.

import android.content.Context
import java.time.LocalDateTime

/** The weekly sermon reminder. */
fun ScheduleSyncTask(context: Context): suspend () -> Unit = {
    SermonNotifier.scheduleAlarm(context)
}

/** The men's monthly check-in. */
fun StartupCoroutine(context: Context): suspend () -> Unit = {
    CheckupRepo.scheduleMonthlyAlarm(context)
}

/** The self-care and water reminders. */
fun DailyRefreshTask(context: Context): suspend () -> Unit = {
    ReminderScheduler.rescheduleAll(context)
}

/** The daily birth-control reminder. */
fun NotificationRefreshTask(context: Context): suspend () -> Unit = {
    BirthControlReminder.scheduleDailyAlarm(context)
}

/** The period-product change reminders: each product's is re-armed, or posted when already due. */
fun WidgetUpdateTask(context: Context): suspend () -> Unit = {
    for (product in PeriodReminders.getProducts(context)) {
        PeriodReminders.scheduleReminder(context, product as String)
    }
}

/** The thyroid dose reminder. */
fun StatsFlushTask(context: Context): suspend () -> Unit = {
    DoseReminder.cancelDoseAlarm(context)
}

/** The medicine reminders of the Health Helper. */
fun CacheTrimTask(context: Context): suspend () -> Unit = {
    HealthHelperStore.loadState(context)
    HealthHelperStore.rescheduleNow(context)
}

/** The walk and streak nudges. */
fun ChannelSetupTask(context: Context): suspend () -> Unit = {
    NudgeScheduler.scheduleNudges(context, LocalDateTime.now())
}
