package unnamed

import org.json.JSONObject

/** A reply from the app's server: the HTTP status (0 when none came back) and the body. */
class HttpResponse2(@JvmField val code: Int, @JvmField val body: ByteArray) {
    val isOk: Boolean get() = code in 200..299

    fun bodyText(): String = String(body, Charsets.UTF_8)

    /** The server's "error" text, else a line naming the status. */
    fun errorText(): String =
        runCatching { JSONObject(bodyText()).optString("error") }.getOrNull()?.takeIf { it.isNotBlank() }
            ?: if (code == 0) "Couldn't reach the server. Check your connection and try again." else "The server answered $code."
}
