package unnamed

import com.alvalio.app.MainActivity

class MainActivityJob(private val activity: MainActivity) : suspend () -> Unit {
    override operator suspend fun invoke() {
        // AppInitializer is tied to the activity's RESUMED state.
        val lifecycleState = LifecycleState.RESUMED
        val localActivity = activity
        LifecycleRepeat.repeatOnLifecycle(localActivity, lifecycleState, AppInitializer(localActivity))
    }
}
