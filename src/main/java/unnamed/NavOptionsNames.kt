package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Names ComposeLambdaDispatcher uses on the navigation library's builders.

/** The string argument type. */
val NavType.Companion.STRING: NavType<String?> get() = NavType.StringType

/** The builder that holds the argument's type (the library's NavArgumentBuilder sets it itself). */
val NavArgumentBuilder.state: NavArgumentBuilder get() = this

/** Whether the pop-up-to destination is popped too. */
var PopUpToBuilder.enabled: Boolean
    get() = inclusive
    set(value) { inclusive = value }

/** popUpTo with an untyped builder lambda (ComposeLambdaDispatcher's pop-up kinds). */
@Suppress("UNCHECKED_CAST")
fun NavOptionsBuilder.popUpTo(route: String, popUpToBuilder: (Any?) -> Any?) = popUpTo(route, popUpToBuilder as PopUpToBuilder.() -> Unit)
