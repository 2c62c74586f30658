/*
 * Loads the active categories once; the Unit key stops recomposition from restarting the effect.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.alvalio.app.data.AppViewModel

@Composable
fun InitViewModel(viewModel: AppViewModel) {
    LaunchedEffect(Unit) {
        viewModel.loadActiveCategories()
    }
}
