package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvalio.app.MainActivity

// Runs the block each time the activity reaches STARTED; it is cancelled when the activity stops.
suspend fun activityStartedJob(activity: MainActivity) {
    // repeatOnLifecycle suspends until the activity is destroyed, so this never returns earlier.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PeriodicRefresher2(activity).refresh()
    }
}
