package unnamed

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Seals routes that the app's own notifications open, so that an intent from elsewhere cannot ask
 * for them: the seal is an HMAC-SHA256 of the exact route string under a random key made once per
 * install and kept in the app's private "route_seal" preferences.
 */
object RouteSealer {
    private val lock = Any()

    fun seal(context: Context, route: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key(context), "HmacSHA256"))
        val digest = mac.doFinal(route.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private fun key(context: Context): ByteArray = synchronized(lock) {
        val prefs = context.applicationContext.getSharedPreferences("route_seal", Context.MODE_PRIVATE)
        prefs.getString("key", null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val fresh = ByteArray(32).also { SecureRandom().nextBytes(it) }
        // commit, not apply: a seal handed out must verify after a process restart.
        prefs.edit().putString("key", Base64.encodeToString(fresh, Base64.NO_WRAP)).commit()
        fresh
    }
}
