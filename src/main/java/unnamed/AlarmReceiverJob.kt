/*
 * Handles one alarm broadcast by choosing work from its action string, then releasing the
 * broadcast. A caller builds the job with the action, context, intent and pending result, and
 * calls execute once. Execute routes through dispatch, which calls a single reminder helper for a
 * known action or, for any other action, runs a fixed series of refresh tasks through runGuarded.
 * Exceptions thrown by dispatch are dropped, and the pending result is finished on every path.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.CancellationException

internal class AlarmReceiverJob(
    private val action: String,
    private val context: Context,
    private val intent: Intent,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    /**
     * Returns Unit whether dispatch completes or throws an Exception, so callers never see a
     * failure from the handlers.
     */
    suspend fun execute() =
        try {
            dispatch()
        } catch (_: Exception) {
            Unit
        } finally {
            // The pending result has to be finished once for the broadcast to end; placing it in
            // finally runs it after success, a caught failure or an uncaught throwable.
            pendingResult.finish()
        }

    /**
     * Missing string extras become empty strings through orEmpty, and a missing "min" extra
     * arrives as -1.
     */
    private suspend fun dispatch() =
        when (action) {
            "com.alvalio.app.alarm.FAITH" -> {
                ReminderNotifications.showFaith(context)
                // The follow-up runs only after the main faith notification has been shown.
                faithFollowUp()
            }
            "com.alvalio.app.alarm.SERMON" -> SermonNotifier.instance.showNotification(context)
            "com.alvalio.app.alarm.FAST" -> FastingReminder.notifyIfFastComplete(context)
            "com.alvalio.app.alarm.FREEDOM" -> ReminderNotifications.showFreedom(context)
            "com.alvalio.app.alarm.MEN_MONTHLY" -> CheckupRepo.notifyMonthlyCheckIn(context)
            "com.alvalio.app.alarm.WATER_DRANK" -> ReminderScheduler.sendWaterReminder(context)
            "com.alvalio.app.alarm.SELFCARE" -> ReminderScheduler.showReminder(context, intent.getStringExtra("kind").orEmpty())
            "com.alvalio.app.alarm.FEED" -> FeedReminders.checkAndNotify(context)
            "com.alvalio.app.alarm.BIRTH_CONTROL" -> BirthControlReminder.scheduleReminder(context, false)
            "com.alvalio.app.alarm.BIRTH_CONTROL_TAKEN" -> BirthControlReminder.markTaken(context)
            "com.alvalio.app.alarm.BIRTH_CONTROL_FOLLOW" -> BirthControlReminder.scheduleReminder(context, true)
            "com.alvalio.app.alarm.BIRTH_CONTROL_DONE" -> NotificationManagerCompat.from(context).cancel(2_410)
            "com.alvalio.app.alarm.PERIOD_PRODUCT" -> PeriodReminders.scheduleReminder(context, intent.getStringExtra("p").orEmpty())
            "com.alvalio.app.alarm.PERIOD_PRODUCT_DONE" -> PeriodReminders.recordEntry(context, intent.getStringExtra("p").orEmpty(), "")
            "com.alvalio.app.alarm.DOSE" -> DoseReminder.showDoseNotification(context)
            "com.alvalio.app.alarm.DOSE_TAKEN" -> DoseReminder.dismissDoseNotification(context)
            "com.alvalio.app.alarm.MED" -> ReminderAlarms.handleReminder(intent.getIntExtra("min", -1), context, intent.getStringExtra("med").orEmpty())
            "com.alvalio.app.alarm.MED_TAKEN" -> {
                val medName = intent.getStringExtra("med").orEmpty()
                HealthHelperStore.loadState(context)
                HealthHelperStore.recordTaken(context, medName)
                // Masking with 255 keeps the low eight bits of the name's hash, so the id falls in
                // 1700..1955; a hash of 0x1234 gives 0x34 = 52 and id 1752.
                NotificationManagerCompat.from(context).cancel((medName.hashCode() and 255) + 1_700)
            }
            "com.alvalio.app.alarm.RHYTHM" -> RhythmAlarmCalls.postReminder(context, intent.getStringExtra("id").orEmpty())
            "com.alvalio.app.alarm.RHYTHM_STOP" -> {
                val medId = intent.getStringExtra("id").orEmpty()
                // The lambda returns the active collection without medId, and the alarm and
                // notification for that id are cancelled afterwards.
                RhythmAlarmCalls.updateSettings(context) { active -> active - medId }
                RhythmAlarmCalls.cancelAlarm(context, medId)
                // Unlike %, mod stays non-negative for negative hashes, so the id lies in
                // 2200..2289; a hash of -1 gives 89 and id 2289.
                NotificationManagerCompat.from(context).cancel(medId.hashCode().mod(90) + 2_200)
            }
            else -> {
                // Any other action runs every refresh task; a failing task does not stop the rest.
                runGuarded(ConfigSyncTask(context))
                // Each task object is constructed before runGuarded is entered, so only its
                // invocation is guarded; a constructor that throws ends the series and is caught
                // in execute.
                runGuarded(ScheduleSyncTask(context))
                runGuarded(StartupSyncAction(context))
                runGuarded(StartupCoroutine(context))
                runGuarded(DailyRefreshTask(context))
                runGuarded(NotificationRefreshTask(context))
                runGuarded(WidgetUpdateTask(context))
                runGuarded(StatsFlushTask(context))
                runGuarded(ConfigLoader(context))
                runGuarded(ProcessContextCoroutine(context))
                runGuarded(CacheTrimTask(context))
                runGuarded(PeriodLoader(context))
                runGuarded(PreloadVoiceLambda(context))
                runGuarded(ChannelSetupTask(context))
                runGuarded(StartupCheckJob(context))
                runGuarded(ServiceStarter(context)::start)
            }
        }

    /**
     * Shows the follow-up, reschedules the faith alarm, then reads the reminder time and schedules
     * the daily reminder with it.
     */
    private suspend fun faithFollowUp() {
        ReminderNotifications.showFaithFollowUp(context)
        ReminderNotifications.scheduleFaith(context)
        val reminder = ReminderNotifications.reminderTime(context)
        DailyReminderScheduler.scheduleDailyReminder(context, reminder)
    }

    private suspend fun runGuarded(block: suspend () -> Unit) {
        try {
            block()
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Exception) {
            Unit
        }
    }
}
