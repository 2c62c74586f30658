package unnamed

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the system bar icons dark on a light theme and light on a dark one. [completion] is the
 * completion a compiled effect block takes; LaunchedEffect supplies its own when it runs the block.
 */
class SystemBarsEffect(
    private val activity: ComponentActivity,
    private val light: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = light
        controller.isAppearanceLightNavigationBars = light
    }
}
