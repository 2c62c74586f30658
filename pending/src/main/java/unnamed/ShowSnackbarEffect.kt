package unnamed

import androidx.compose.material3.SnackbarHostState

internal suspend fun showSnackbarEffect(
    viewModel: CircleData,
    snackbarHostState: SnackbarHostState,
    onComplete: CircleCallbacks,
) {
    // No message means an immediate return, without calling onSnackbarShown.
    val message = viewModel.snackbarMessage ?: return
    snackbarHostState.showSnackbar(
        Localizer.localize(message),
    )
    // Runs only after showSnackbar resumes, once the snackbar is gone.
    onComplete.onSnackbarShown()
}
