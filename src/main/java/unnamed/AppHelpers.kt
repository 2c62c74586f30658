/*
 * Collects several unrelated interface implementations in one class, with shared instances held in
 * the companion object. The chat path runs this way: requestReply trims the message history into a
 * JSON payload and gets a Firebase ID token. It passes both to postChatRequest for the HTTP round
 * trip, then maps the status code to a reply, null or an exception, and uses extractErrorMessage
 * to read error bodies. c and h form a byte escape and unescape pair for strings. The other
 * members build Tink key templates, a parameter set and factory registrations from other types,
 * and k picks its template according to kind.
 */
package unnamed

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor

/**
 * kind is fixed at construction and is read only by k, where 25 selects a different template. The
 * companion instances use kinds 1, 2, 3, 5 and 6, so they all take k's default branch.
 */
class AppHelpers(@JvmField val kind: Int) {
    // Sends the last chat messages to the chat endpoint; a 401 retries once with a refreshed ID token.
    @Throws(JSONException::class, RateLimitException::class, ServiceException::class)
    suspend fun requestReply(s: String, list: List<ChatMessage>): String? {
        // Takes the last ten messages first and then drops the blank ones, so fewer than ten may
        // be sent. With no usable message it returns null without touching the network.
        val usable = list.takeLast(10).filter { !it.content.isBlank() }
        if (usable.isEmpty()) return null
        val payload = JSONObject()
        // The system text is cut to 7700 characters before the Spanish-language instruction is
        // appended. That instruction is therefore never truncated.
        payload.put("system", s.take(7700) + if (LanguageManager.currentLanguage == "es") "\n\nIMPORTANT: The user reads this app in Spanish. Always reply in natural, warm Latin American Spanish (tú form), whatever language the instructions above are written in. Quote Scripture from the Reina-Valera 1909 wording when you quote it." else "")
        val chatMessages =
            JSONArray().apply {
                usable.forEach { message ->
                    put(
                        JSONObject()
                            .put("role", if (message.role == "assistant") "assistant" else "user")
                            .put("content", message.content.take(6000))
                    )
                }
            }
        payload.put("messages", chatMessages)
        val requestBody = payload.toString()
        // getIdToken(false) on the first pass may return a cached token. The second pass forces a
        // refresh, and that pass is reached only after a 401.
        for (attempt in 0..1) {
            val token =
                try {
                    FirebaseAuth.getInstance().currentUser?.getIdToken(attempt == 1)?.await()?.token
                } catch (e: Exception) {
                    null
                } ?: return null
            val (code, body) =
                try {
                    postChatRequest(requestBody, token)
                } catch (e: Exception) {
                    // An IO error, or the IllegalArgumentException from the host check, is
                    // swallowed here and becomes null.
                    return null
                }
            when (code) {
                200 -> {
                    return try {
                        // A body that is not JSON, or that has a missing or blank "reply", gives
                        // null.
                        JSONObject(body).optString("reply").trim().takeIf { !it.isBlank() }
                    } catch (e: Exception) {
                        null
                    }
                }
                // A 401 on the second pass ends the loop, and the method returns null.
                401 -> continue
                429 -> {
                    val extracted = extractErrorMessage(body)
                    // Uses the server's "error" text when there is any. Otherwise it falls back to
                    // the fixed message.
                    throw RateLimitException(if (extracted.isBlank()) "You're going a little fast. Try again in a minute." else extracted)
                }
                502, 503 -> {
                    val extracted = extractErrorMessage(body)
                    throw ServiceException(if (extracted.isBlank()) "The service didn't answer. Try again in a moment." else extracted)
                }
                else -> return null
            }
        }
        return null
    }

    companion object {
        @JvmField
        val KIND_1 = AppHelpers(1)

        @JvmField
        val KIND_2 = AppHelpers(2)

        @JvmField
        val KIND_3 = AppHelpers(3)

        @JvmField
        val KIND_5 = AppHelpers(5)

        @JvmField
        val KIND_6 = AppHelpers(6)

        @JvmStatic
        fun toCodeLength(i: Int): EnergyPhase {
            return when (i) {
                2, 3 -> EnergyPhase.PEAK
                4, 5 -> EnergyPhase.BUILD
                6 -> EnergyPhase.REST
                else -> EnergyPhase.RESET
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun postChatRequest(body: String, token: String): Pair<Int, String> {
            val url = URL("https://chat.example/app/api/ai/chat")
            val allowed =
                url.protocol == "https" && url.host == "chat.example"
            if (!allowed) {
                throw IllegalArgumentException("blocked host")
            } else {
                val connection = (url.openConnection() as HttpURLConnection)
                return try {
                    connection.requestMethod = "POST"
                    // Redirects are not followed, so a 3xx comes back as its own status code.
                    connection.instanceFollowRedirects = false
                    // The connect timeout is 15 seconds and the read timeout is 60 seconds. A
                    // timeout throws, which requestReply turns into null.
                    connection.connectTimeout = 15000
                    connection.readTimeout = 60000
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.setRequestProperty("Authorization", "Bearer $token")
                    connection.outputStream.use {
                        it.write(body.toByteArray(Charsets.UTF_8))
                    }
                    val code = connection.responseCode
                    val responseBody =
                        (if (code in 200..299) connection.inputStream else connection.errorStream)
                            ?.let { `in` ->
                                BufferedReader(InputStreamReader(`in`, Charsets.UTF_8), 8192).use {
                                    // Caps the body at 65536 characters, which bounds what the
                                    // JSON parsing in requestReply receives.
                                    it.readText().take(65536)
                                }
                            }
                            .orEmpty()
                    Pair(code, responseBody)
                } finally {
                    // Runs even when writing or reading throws, so the connection is released on
                    // every path.
                    connection.disconnect()
                }
            }
        }

        @JvmStatic
        fun extractErrorMessage(body: String): String = try {
            val parsed = JSONObject(body)
            parsed.optString("error").trim()
        } catch (e: Exception) {
            ""
        }
    }
}
