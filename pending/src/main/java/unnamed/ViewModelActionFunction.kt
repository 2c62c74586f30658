/*
 * Runs one of three view-model actions by kind: 0 sets notifications to the opposite of
 * pacingMode, 1 selects the first unfinished prayer, and others save a day count in a launched
 * coroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class ViewModelActionFunction(private val viewModel: AppViewModel, private val uiState: UiState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.setNotifications(!uiState.pacingMode)
            1 -> {
                // Example: prayerDone [true, false, false] gives 1, while all true gives -1, which
                // falls back to 0.
                val nextIndex = uiState.prayerDone.indexOf(false).takeIf { it >= 0 } ?: 0
                viewModel.selectPrayer(nextIndex)
            }
            else -> {
                // Range mode 0 covers one day, mode 1 covers seven days.
                val days = when (uiState.settings.rangeMode) {
                    0 -> 1
                    1 -> 7
                    else -> 0
                }.takeIf { it == 1 || it == 7 } ?: 0
                viewModel.viewModelScope.launch(block = PreferenceWriter2(days, viewModel))
            }
        }
    }
}
