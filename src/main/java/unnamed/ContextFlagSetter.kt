/*
 * Registers the device with PushRegistry for this context, passing true.
 */
package unnamed

import android.content.Context

class ContextFlagSetter(private val context: Context) {
    suspend fun setFlag() {
        PushRegistry.registerDevice(context, true)
    }
}
