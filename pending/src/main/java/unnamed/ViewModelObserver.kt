/*
 * Feeds each non-null clock state value from the view model into a UserStateCollector.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.filterNotNull

class ViewModelObserver(private val viewModel: AppViewModel) {
    suspend fun observe() {
        viewModel.clock.state.filterNotNull().collect(UserStateCollector(3, viewModel))
    }
}
