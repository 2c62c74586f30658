/*
 * Groups several separate jobs: reading a package's signing signatures, sending purchases to a
 * billing sync endpoint, posting JSON to a rooms endpoint, and scheduling or cancelling a daily
 * reminder alarm. syncPurchases builds a JSON body and gets a Firebase ID token. It calls
 * syncBilling and retries once with a refreshed token after a 401, then maps the reply to
 * SyncVerified, SyncRejected or SyncUnavailable. The companion keeps a lazily created shared
 * instance and two prebuilt instances. Its HTTP helpers open and close one connection per call.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.SystemClock
import com.google.firebase.auth.FirebaseAuth
import com.alvalio.app.data.ReminderReceiver
import androidx.work.WorkManager
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Random
import java.util.concurrent.TimeUnit

class KeyManagerFactory(kind: Int) {
    // selects which of the implemented roles this instance serves
    val kind: Int

    init {
        this.kind = kind
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(
        packageManager: PackageManager,
        str: String
    ): Array<Signature>? {
        // Flag 64 asks the package manager for signatures. An uninstalled package throws
        // NameNotFoundException, and the result may be null when no signatures are reported.
        return packageManager.getPackageInfo(str, 64).signatures
    }

    suspend fun syncPurchases(purchases: List<Pair<String, String>>): Any {
        val payload = JSONObject()
        val array = JSONArray()
        // Only the first five purchases are sent, and any beyond that are ignored. An empty list
        // still sends an empty "purchases" array.
        for (purchase in purchases.take(5)) {
            val productId = purchase.first
            val purchaseToken = purchase.second
            array.put(JSONObject().put("productId", productId).put("purchaseToken", purchaseToken))
        }
        val body = payload.put("purchases", array).toString()

        // the second attempt forces a fresh ID token after a 401
        var attempt = 0
        var responseBody = ""
        while (true) {
            // Attempt 0 uses the cached ID token and attempt 1 forces a refresh. A second 401
            // therefore ends in SyncUnavailable instead of looping.
            if (attempt >= 2) {
                return SyncUnavailable
            }
            val token: String? = try {
                // No signed-in user, or a failed token fetch, gives a null token, which the next
                // check turns into SyncUnavailable.
                FirebaseAuth.getInstance().currentUser?.getIdToken(attempt == 1)?.await()?.token
            } catch (exception: Exception) {
                null
            }
            if (token == null) {
                return SyncUnavailable
            }
            val response = try {
                syncBilling(body, token)
            } catch (exception: Exception) {
                return SyncUnavailable
            }
            val status = response.first
            if (status == 200) {
                responseBody = response.second
                break
            }
            // Any status other than 200 or 401 gives up at once, including other 2xx codes.
            if (status != 401) {
                return SyncUnavailable
            }
            attempt++
        }

        val empty = purchases.isEmpty()
        val json = try {
            JSONObject(responseBody)
        } catch (exception: Exception) {
            return SyncUnavailable
        }
        // Example mapping: {"verified":true} gives SyncVerified and {"verified":false} gives
        // SyncRejected. A reply without the key gives SyncUnavailable when purchases were sent,
        // but SyncRejected when the list was empty.
        val has = json.has("verified")
        if (has) {
            try {
                if (json.optBoolean("verified", false)) {
                    return SyncVerified
                }
            } catch (exception: Exception) {
                return SyncUnavailable
            }
        } else if (!empty) {
            return SyncUnavailable
        }
        return SyncRejected
    }

    companion object {
        @JvmField
        var keyManagerFactoryInstance: KeyManagerFactory? = null

        @JvmField
        val KIND_ONE: KeyManagerFactory = KeyManagerFactory(1)

        @JvmField
        val KIND_THREE: KeyManagerFactory = KeyManagerFactory(3)

        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            if (keyManagerFactoryInstance == null) {
                keyManagerFactoryInstance = KeyManagerFactory(0)
            }
        }

        @JvmStatic
        fun postRooms(
            str: String,
            str2: String
        ): Pair<Int, String> {
            val url = URL("https://app.example/app/api/rooms")
            // The URL is a constant, so this check only fails if the literal is edited.
            require(url.protocol == "https" && url.host == "app.example") { "blocked host" }
            val httpURLConnection = url.openConnection() as HttpURLConnection
            try {
                httpURLConnection.requestMethod = "POST"
                // Redirects are not followed, so a 3xx status is returned to the caller and the
                // bearer token is not resent to another location.
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.connectTimeout = 12000
                httpURLConnection.readTimeout = 20000
                httpURLConnection.doOutput = true
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Authorization", "Bearer $str2")
                httpURLConnection.outputStream.use { it.write(str.toByteArray(Charsets.UTF_8)) }
                val responseCode = httpURLConnection.responseCode
                // Non-2xx replies are read from errorStream, which can be null. That case yields
                // an empty body rather than an exception.
                val inputStream = if (responseCode in 200..299) {
                    httpURLConnection.inputStream
                }
                else {
                    httpURLConnection.errorStream
                }
                val text = if (inputStream == null) {
                    ""
                }
                else {
                    // The whole body is read, then cut to 32768 characters before it is returned.
                    BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { it.readText().take(32768) }
                }
                return Pair(responseCode, text)
            }
            finally {
                httpURLConnection.disconnect()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun syncBilling(
            str: String,
            str2: String
        ): Pair<Int, String> {
            // Same request shape as postRooms, but with a 15 s connect timeout, a 30 s read
            // timeout and a 16384-character body cap. IO failures propagate to syncPurchases,
            // which maps them to SyncUnavailable.
            val url = URL("https://app.example/app/api/billing/sync")
            require(url.protocol == "https" && url.host == "app.example") { "blocked host" }
            val httpURLConnection = url.openConnection() as HttpURLConnection
            try {
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.connectTimeout = 15000
                httpURLConnection.readTimeout = 30000
                httpURLConnection.doOutput = true
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Authorization", "Bearer $str2")
                httpURLConnection.outputStream.use { it.write(str.toByteArray(Charsets.UTF_8)) }
                val responseCode = httpURLConnection.responseCode
                val inputStream = if (responseCode in 200..299) {
                    httpURLConnection.inputStream
                }
                else {
                    httpURLConnection.errorStream
                }
                val text = if (inputStream == null) {
                    ""
                }
                else {
                    BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { it.readText().take(16384) }
                }
                return Pair(responseCode, text)
            }
            finally {
                httpURLConnection.disconnect()
            }
        }

        @JvmStatic
        fun scheduleDailyReminder(
            context: Context,
            reminderTime: ReminderTime
        ) {
            try {
                // Any leftover WorkManager job under this unique name is cancelled first so it
                // cannot fire alongside the alarm. Failures here are ignored.
                WorkManager.getInstance(context).cancelUniqueWork("alvalio_daily_reminder")
            }
            catch (throwable: Throwable) {
                // older scheduling may not exist; nothing to cancel
            }

            if (reminderTime == ReminderTime.OFF) {
                // "alarm" is the system service name for AlarmManager, and a null result skips
                // cancellation.
                val alarmManager = context.getSystemService("alarm") as? AlarmManager
                if (alarmManager != null) {
                    try {
                        // AlarmManager.cancel removes only an alarm whose PendingIntent matches
                        // this request code, receiver class and action.
                        alarmManager.cancel(
                            PendingIntent.getBroadcast(
                                context,
                                3001,
                                Intent(context, ReminderReceiver::class.java).setAction("com.alvalio.app.alarm.FAITH"),
                                201326592
                            )
                        )
                    }
                    catch (throwable: Throwable) {
                        // cancelling is best effort
                    }
                }
                return
            }
            // MIDDAY fires at half past its hour; every other setting fires on the hour, with the
            // hour taken from reminderTime.hour.
            val minute = if (reminderTime == ReminderTime.MIDDAY) 30 else 0
            AlarmScheduler.scheduleReminder(context, "com.alvalio.app.alarm.FAITH", reminderTime.hour, minute)
        }
    }
}
