package unnamed

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * The on/off flag that PreviewGlass waits for. It lives in SharedStateHolder's flow, which starts
 * as null: null means not read yet, so PreviewGlass calls loadEnabled once to fill it.
 */
object PreviewFlow {
    @Suppress("UNCHECKED_CAST")
    val enabled: StateFlow<Boolean?>
        get() = SharedStateHolder.state as StateFlow<Boolean?>

    /** Reads the stored flag (off when never set) and publishes it on [enabled]. */
    fun loadEnabled(context: Context) {
        val prefs = context.getSharedPreferences("preview", Context.MODE_PRIVATE)
        SharedStateHolder.mutableState.value = prefs.getBoolean("enabled", false)
    }
}
