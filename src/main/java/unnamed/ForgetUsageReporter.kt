package unnamed

import android.content.SharedPreferences

import com.google.firebase.auth.FirebaseAuth

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Posts the forget request to the usage endpoint and clears the
 * "forgetPending" flag on success, or when there is no signed-in user
 * or no token. Never throws.
 */
private suspend fun reportForget(prefs: SharedPreferences) {
	try {
		val user = FirebaseAuth.getInstance().currentUser ?: run {
			// Signed out: nothing to send, so just drop the flag.
			prefs.edit().remove("forgetPending").apply()
			return
		}
		// false reuses the cached ID token unless it has expired. A null token also drops the
		// flag.
		val token = user.getIdToken(false).await()?.token ?: run {
			prefs.edit().remove("forgetPending").apply()
			return
		}
		val conn = URL("https://backend.example/app/api/usage/forget").openConnection() as HttpURLConnection
		// Connect and read each give up after 8 seconds.
		val code = try {
			conn.apply {
				requestMethod = "POST"
				connectTimeout = 8_000
				readTimeout = 8_000
				doOutput = true
				setRequestProperty("Content-Type", "application/json")
				setRequestProperty("Authorization", "Bearer $token")
			}
			conn.outputStream.use { it.write("{}".toByteArray()) }
			conn.responseCode
		} finally {
			// Runs even when writing or reading fails. The exception then reaches the outer catch
			// and the flag stays.
			conn.disconnect()
		}
		// Any code outside 200..299 leaves the flag set.
		if (code in 200..299) prefs.edit().remove("forgetPending").apply()
	} catch (_: Throwable) {
		// leave the flag set
	}
}

/** Sends the pending forget request of the "feature_use" preferences in the background (reportForget). */
fun FeatureUsageTracker.forget(context: android.content.Context) {
    val prefs = context.applicationContext.getSharedPreferences("feature_use", android.content.Context.MODE_PRIVATE)
    scope.launch { reportForget(prefs) }
}
