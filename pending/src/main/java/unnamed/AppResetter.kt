package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** Resets the app's state, then hands back to the host on the main thread. */
class AppResetter(private val host: k3) {
  suspend operator fun invoke() {
    // Give a pending operation up to eight seconds to finish first.
    if (AppComponents.uiState.value.pending != null) {
      // On timeout the reset goes ahead anyway.
      withTimeoutOrNull(8_000) {
        AppComponents.runtime?.awaitWarmup()
      }
    }
    val ctx = AppComponents.context
    if (ctx != null) {
      // The previous state is captured before replacement so applyState sees both old and new.
      val old = AppComponents.mutableState.value
      SiteBlockWatchdog.stopVpnService(ctx)
      AppComponents.mutableState.value = AppUiState()
      // The wipe is not awaited, so the restart may happen before it finishes.
      AppComponents.scope.launch { wipeFreedomData(ctx) }
      AppComponents.applyState(ctx, old, AppUiState())
    }
    withContext(Dispatchers.Main) { host.restartHost(host) }
  }
}
