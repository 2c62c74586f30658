// FreedomGate: the Freedom screens' entry, which waits for the Freedom store to load (AppConfig to the Java callers).
@file:JvmName("AppConfig")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * Shows content with the Freedom state once AppStore has loaded it; until then only the top bar,
 * so the user can go back.
 */
@Composable
fun FreedomGate(onBack: () -> Unit, content: @Composable (AppUiState) -> Unit) {
    val ready by AppStore.ready.collectAsState()
    val state by AppStore.state.collectAsState()
    if (ready) {
        content(state)
    } else {
        Column(Modifier.fillMaxSize().background(BgDark)) { FreedomTopBar("Freedom", onBack) }
    }
}
