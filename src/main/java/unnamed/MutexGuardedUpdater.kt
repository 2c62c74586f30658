/*
 * Saves AppStore's current state while holding its mutex and records in freedomSaveFailed whether
 * the save threw.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.withLock

suspend fun updateAppStateLocked(context: Context) {
    AppStore.mutex.withLock {
        freedomSaveFailed.value = runCatching { AppStore.save(context, AppStore.state.value) }.isFailure
    }
}
