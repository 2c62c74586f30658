package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The route bodies that AnimatedContentAdapter (CallbackBridgeScreen) runs, given the navigate callback. */
object AnimatedScreens {
    @JvmStatic @Composable
    fun tertiaryContent(callback: (String) -> Unit, host: ContextBridge, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        NpSessionsScreen({ callback("np_session/$it") }, { host.popBackStack() })
}
