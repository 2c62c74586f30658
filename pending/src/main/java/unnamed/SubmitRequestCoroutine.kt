package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun submitRequest(
    viewModel: AppViewModel,
    title: String,
    body: String,
    readyTheme: Boolean
) {
    // Any exception from submit is passed on to the caller.
    try {
        viewModel.repository.submit(title, body, readyTheme)
    } catch (e: Exception) {
        throw e
    }
}
