package unnamed

import android.content.Context
import kotlinx.coroutines.sync.withLock

/**
 * Runs [CloudSync.syncToCloud] while holding [CloudSync.syncMutex], so syncs never overlap.
 */
internal suspend fun lockedSyncCoroutine(context: Context) {
    // The UI state is read inside the lock, so each sync uses the state current at that moment.
    CloudSync.syncMutex.withLock { CloudSync.syncToCloud(context, CloudSync.uiState.value) }
}
