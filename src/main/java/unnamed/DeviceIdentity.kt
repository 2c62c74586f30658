/*
 * Holds a shared coroutine scope, whose SupervisorJob stops one child's failure from cancelling
 * the others, together with a volatile timestamp and a device id helper.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.security.MessageDigest

object DeviceIdentity {
    @Volatile
    var lastTimestamp: Long = 0L
    val scope = CoroutineScope(SupervisorJob())
    /**
     * SHA-256 of a fixed prefix plus ANDROID_ID, as 64 hex chars. A blank id or any thrown error
     * returns an empty string.
     */
    fun getDeviceId(context: Context): String = runCatching {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (androidId.isNullOrBlank()) ""
            else MessageDigest.getInstance("SHA-256")
                .digest("sampleapp-device|$androidId".toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
        .getOrDefault("")
}
