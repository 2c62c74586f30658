/*
 * Suspend function that runs AppInitializer with the given activity each time that activity
 * reaches the resumed state, cancelling the run when it leaves that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvalio.app.MainActivity

class MainActivityJob(private val activity: MainActivity) : suspend () -> Unit {
    override operator suspend fun invoke() {
        val lifecycleState = Lifecycle.State.RESUMED
        val localActivity = activity
        localActivity.repeatOnLifecycle(lifecycleState) { AppInitializer(localActivity) }
    }
}
