// The screens under the names their restart lambda (ScreenComposable) calls them by.
package unnamed

import androidx.compose.runtime.Composable

/** The baby tracker (BabyScreen). */
object ImportConstants {
    @JvmStatic
    @Composable
    fun BabyScreen(u: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) = unnamed.BabyScreen(u, onNavigate, onBack)
}

/** The rhythms screen (RhythmsScreen). */
object StatusScreen {
    @JvmStatic
    @Composable
    fun RhythmsScreen(appState: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) = unnamed.RhythmsScreen(appState, onNavigate, onBack)
}
