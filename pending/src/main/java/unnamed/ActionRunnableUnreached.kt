// ActionRunnable's ids that no caller constructs (nothing constructs ActionRunnable) and whose lines name what no file declares (HapticHelper, DataStoreFiles, SafeRouterHolder): they can't compile.
package unnamed

import android.content.Context
import androidx.datastore.dataStoreFile

class ActionRunnableUnreached(val context: Context, val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        when (actionId) {
            1 -> HapticHelper.trigger(context, 0L)
            // Firebase Sessions DataStore file locations.
            14 -> {
                // dataStoreFile resolves this name under filesDir/datastore.
                val f = context.dataStoreFile("firebaseSessions/sessionConfigsDataStore.data")
                DataStoreFiles.prepare(f)
                return f
            }
            15 -> {
                val f = context.dataStoreFile("firebaseSessions/sessionDataStore.data")
                DataStoreFiles.prepare(f)
                return f
            }
            16 -> SafeRouterHolder.openUrl(context, "https://wayfarer.example/recovery")
        }
        return Unit
    }
}
