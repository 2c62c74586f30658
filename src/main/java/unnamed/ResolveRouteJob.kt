/*
 * Reads the current navigation entry, fills the route's placeholders with its arguments, and
 * counts one use of a feature under the route's base name. For the mind and mind_talks routes, a
 * non-blank hub argument is added to that name.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.run(routeState: State<NavBackStackEntry?>, context: Context) {
    // With no entry or no route, the function returns without counting anything.
    val e = routeState.value ?: return
    var displayName: String = e.destination.route ?: return
    // Fill "{name}" placeholders of the route with the entry's arguments
    for (m in Regex("""\{([A-Za-z0-9_]+)\}""").findAll(displayName).toList()) {
        // A missing argument becomes an empty string, so "detail/{id}" with id "7" gives
        // "detail/7".
        displayName = displayName.replace(m.value, e.arguments?.getString(m.groupValues[1]) ?: "")
    }
    val scope2 = FeatureUsageTracker.scope
    val r = e.destination.route
    val args = e.arguments
    // A blank route is treated like a missing one, so it is not counted.
    var key: String? = if (r != null) { if (r.isBlank()) null else r } else null
    if (key != null) {
        // The first '?' or '/' ends the base name, so "mind?hub=x" gives "mind" and "profile/{id}"
        // gives "profile".
        val base = key.substringBefore('?').substringBefore('/')
        val newKey = if ((base == "mind" || base == "mind_talks") && args != null) {
            val raw = args.getString("hub")
            val hub = if (raw != null) { if (raw.isBlank()) null else raw } else null
            // With base "mind" and hub "calm" the key is "mind_calm", and a blank hub leaves
            // "mind".
            if (hub != null) base + "_" + hub else base
        } else base
        FeatureUsageTracker.countFeature(newKey)
    }
}
