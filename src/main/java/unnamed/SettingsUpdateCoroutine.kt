package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun AppViewModel.settingsUpdate(key: String, value: String, enabled: Boolean) {
    // Any Exception is swallowed, so the caller gets no signal of failure.
    try {
        repository2.reportTestimony(key, value, enabled)
    } catch (e: Exception) {}
}
