/*
 * Lowers a Compose int state by one each second until it is no longer positive. It then launches
 * CountdownFinishTask in the view model's own scope, but only when the count ended exactly at
 * zero.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownCoroutine(val viewModel: AppViewModel, val countdown: MutableIntState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // counts down once per second
        while (countdown.intValue > 0) {
            delay(1000L)
            countdown.adjust(-1)
        }
        // A count that starts negative skips both the loop and this branch. Storing -1 here means
        // a rerun will not launch the finish task a second time.
        if (countdown.intValue == 0) {
            viewModel.viewModelScope.launch(block = CountdownFinishTask(null, viewModel))
            countdown.intValue = -1
        }
    }
}
