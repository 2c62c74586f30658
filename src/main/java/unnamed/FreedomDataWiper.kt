package unnamed

import android.content.Context
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.security.KeyStore

// Handles the freedom files directory and removes the freedom keystore entry
// while holding the freedom mutex; keystore failures are ignored.
suspend fun freedomDataWiper(context: Context) {
    freedomMutex.withLock {
        FileIo.ensureDirectory(File(context.filesDir, "freedom"))
        // Keystore failures never propagate out of the lock.
        runCatching {
            KeyStore.getInstance("AndroidKeyStore").apply {
                // The Android keystore must be loaded, with null parameters, before any entry can
                // be deleted.
                load(null)
                deleteEntry("alvalio_freedom_v1")
            }
        }.onFailure { }
    }
}
