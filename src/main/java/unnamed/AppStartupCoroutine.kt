/*
 * Runs a cloud backup with the view model's Application inside a coroutine, catching any Throwable
 * so a failure never reaches the caller.
 */
package unnamed

import android.app.Application
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

public class AppStartupCoroutine(val viewModel: AppViewModel) {

    public suspend fun invoke(viewModelScope: CoroutineScope) {
        try {
            CloudBackup.runBackup(this.viewModel.getApplication<Application>())
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
