// The compose navigator's (ComposeNavigator) destination.
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** A screen of [ComposeNavigator]: the content it shows for its back stack entry. */
class ComposeDestination(
    navigator: ComposeNavigator,
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) : NavDestination(navigator)

/** The content of a destination made before its screen is given: it shows nothing, as navigation's own does. */
object ComposableHolder {
    val defaultContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}
}
