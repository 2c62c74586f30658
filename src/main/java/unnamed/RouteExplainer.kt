// What joins the feature explainers to the running app.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.CoroutineScope

/**
 * The current screen's feature explainer: FeatureCatalog's entry whose id is the route, in the
 * wording of the app's mode. ExplainerEffect shows it once after onboarding, and the sheet's close
 * removes it. (Where a screen puts its ⓘ ExplainerButton, no line of the app says.)
 */
@Composable
fun RouteExplainer(navController: NavController, state: State<AppState>) {
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    val explainer = FeatureCatalog.getVisibleFeatures(LocalJourneyMode.current).firstOrNull { it.id == route }
    val shown = remember(route) { mutableStateOf<ExplainerContent?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(explainer, ExplainerEffect(explainer, LocalContext.current, state, shown, null) as suspend CoroutineScope.() -> Unit)
    shown.value?.let { ExplainerSheet(it) { shown.value = null } }
}
