package com.alvalio.app.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.alvalio.app.audio.WakeAlarmService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.wakeAlarmHandler2

/**
 * Receives the wake alarm's broadcasts: "com.alvalio.app.wake.FIRE" (the set wake time),
 * "com.alvalio.app.wake.SNOOZE_FIRE" (a snooze running out) and any other action, which only
 * restores the scheduled alarms. wakeAlarmHandler2 does the work off the main thread while goAsync
 * keeps the broadcast open, and finishes it.
 */
class WakeAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        scope.launch {
            wakeAlarmHandler2(context.applicationContext, intent.action.orEmpty(), this@WakeAlarmReceiver, pendingResult)
        }
    }

    /**
     * Starts the ringing service in the foreground; it plays the alarm and shows the alarm screen.
     * An alarm broadcast lets the app start a foreground service from the background.
     */
    private fun startAlarm(context: Context) {
        ContextCompat.startForegroundService(
            context,
            Intent(context, WakeAlarmService::class.java).setAction("com.alvalio.app.wake.FIRE"),
        )
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /** Called by the handler once it has decided the alarm should ring. */
        fun startWakeAlarm(receiver: WakeAlarmReceiver, context: Context) {
            receiver.startAlarm(context)
        }
    }
}
