package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException

suspend fun AppViewModel.settingsUpdate(key: String, value: String, enabled: Boolean) {
    // Cancellation is passed on. Any other Exception is swallowed: the caller launches this bare
    // in viewModelScope and submits the report either way.
    try {
        repository2.reportTestimony(key, value, enabled)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {}
}
