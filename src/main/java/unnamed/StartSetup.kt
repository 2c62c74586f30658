package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Start-up steps of AlvaLioApp.onCreate. Each runs off the main thread; a failure is dropped so
// that the start goes on, as with the app's other start-up steps.
private val startScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** Sets the wake alarms again from what is stored, as after a reboot. */
object BootSetup {
    fun init(context: Context) {
        val appContext = context.applicationContext
        startScope.launch { runCatching { WakeAlarmScheduler.restoreAlarms(appContext) } }
    }
}

/** Arms the self-care reminder alarms from their saved schedules. */
object ReminderSetup {
    fun init(context: Context) {
        val appContext = context.applicationContext
        startScope.launch { runCatching { ReminderScheduler.rescheduleAll(appContext) } }
    }
}

/** Restores the saved Health Connect data and checks whether Health Connect is available. */
object HealthSetup {
    fun init(context: Context) {
        val appContext = context.applicationContext
        startScope.launch { runCatching { prepareContextJob(appContext) } }
    }
}
