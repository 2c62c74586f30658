package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alvalio.app.MainActivity

/**
 * Registered by MainActivity while it is started, for date, time and time-zone changes: the app
 * state is rebuilt from the stored preferences, since much of it depends on today's date.
 */
class DayChangeReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.vm.bumpCounter()
    }
}
