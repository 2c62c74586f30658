package unnamed

import android.content.Context

// Clears all stored log data for the given context.
private suspend fun contextBootstrap(context: Context) {
    // Only repository data is cleared here; no other state is reset.
    BabyLogRepository.clearAll(context)
}
