package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The route bodies that AnimatedContentAdapter (CallbackBridgeScreen) runs, given the navigate callback. */
object AnimatedScreens {
    @JvmStatic @Composable
    fun tertiaryContent(callback: (String) -> Unit, host: ContextBridge, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        NpSessionsScreen({ callback("np_session/$it") }, { host.popBackStack() })

    // freedom_settings: after a wipe it goes back as its back button does.
    @JvmStatic @Composable
    fun primaryContent(callback: (String) -> Unit, host: ContextBridge, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        FreedomSettingsScreen(callback, { host.popBackStack() }, { host.popBackStack() })

    // trust: each link passes an AppDestinations value, which names its route.
    @JvmStatic @Composable
    fun secondaryContent(callback: (String) -> Unit, host: ContextBridge, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        TrustScreen({ callback(AppDestinations.route(it)) }, { host.popBackStack() })

    // my_reminders: its one link (5) "links out to settings", the profile route ("Profile & settings").
    @JvmStatic @Composable
    fun defaultContent(callback: (String) -> Unit, host: ContextBridge, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        MyRemindersScreen({ host.popBackStack() }, { if (it == 5) callback("profile") })
}
