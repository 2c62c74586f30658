package unnamed

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** popUpTo with an untyped builder lambda (ComposeLambdaDispatcher's pop-up kinds). */
@Suppress("UNCHECKED_CAST")
fun NavOptionsBuilder.popUpTo(route: String, popUpToBuilder: (Any?) -> Any?) = popUpTo(route, popUpToBuilder as PopUpToBuilder.() -> Unit)
