package unnamed

import android.content.Context
import kotlinx.coroutines.sync.withLock

// Serializes concurrent callers of AppComponents.update behind a shared Mutex.
suspend fun guardedRunJob(context: Context, task: AppUiState) {
    // withLock releases the mutex even if update throws or is cancelled.
    AppStore.mutex.withLock {
        AppStore.save(context, task)
    }
}
