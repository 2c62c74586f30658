package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun submitRequest(
    viewModel: AppViewModel,
    title: String,
    body: String,
    readyTheme: Boolean
) {
    // Any exception from submit is swallowed, so callers get no failure signal.
    try {
        viewModel.repository.submit(title, body, readyTheme)
    } catch (e: Exception) {
        // failures are ignored
    }
}
