/*
 * Asks the view model to refresh, passing a CountTransform built from value and 1.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun refreshAppViewModel(
    value: Int,
    viewModel: AppViewModel
) {
    viewModel.refresh(true, transform = CountTransform(value, 1))
}
