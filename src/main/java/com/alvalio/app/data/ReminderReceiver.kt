package com.alvalio.app.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AlarmReceiverJob

/**
 * Receives the reminder alarms and notification actions ("com.alvalio.app.alarm.*", with their
 * "kind", "med", "min", "p" or "id" extras) and the "com.alvalio.app.RESTORED" refresh after a
 * backup restore. The work runs off the main thread while goAsync keeps the broadcast open;
 * AlarmReceiverJob finishes it.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        scope.launch {
            AlarmReceiverJob(intent.action.orEmpty(), context.applicationContext, intent, pendingResult).execute()
        }
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
