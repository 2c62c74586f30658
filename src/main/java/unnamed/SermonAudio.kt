/*
 * Fetches sermon audio from one HTTPS host and keeps each downloaded file with the 32-byte key and
 * 16-byte IV the server sends for it. Both public suspend entry points take one shared mutex, move
 * to Dispatchers.IO and run loadOrDownloadAudio. That method checks the cache, gets a Firebase ID
 * token, reads the sermon's JSON, checks the file name, key and IV, streams the file to a .part
 * file and renames it to .enc. It then saves the key and IV, wrapped by BackupCrypto, in the
 * "sermon_audio" preferences. Failures become FirebaseFetchError values, and a DNS lookup
 * separates network trouble from auth or server trouble.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

object SermonAudio {
    /**
     * Shared by both fetch entry points, so only one lookup-and-download runs at a time. A later
     * non-Spanish caller waits and may then find the file already cached.
     */
    private val downloadMutex = Mutex()

    /**
     * Accepts 1 to 60 lowercase letters, digits or underscores, a dot, exactly 12 lowercase hex
     * digits and ".mp3", so "talk_1.0123456789ab.mp3" matches. Slashes and dots beyond these two
     * cannot appear, so a matching name stays inside the audio directory.
     */
    private val FILE_NAME_PATTERN = Regex("^[a-z0-9_]{1,60}\\.[0-9a-f]{12}\\.mp3$")
    /**
     * 80 MiB, which is 83,886,080 bytes.
     */
    private const val MAX_DOWNLOAD_BYTES = 80L * 1024 * 1024

    fun getAudioDir(context: Context): File {
        // noBackupFilesDir keeps these files out of automatic backup. mkdirs runs on every call
        // and its result is ignored, so an existing directory is fine.
        val dir = File(context.applicationContext.noBackupFilesDir, "sermon-audio")
        dir.mkdirs()

        return dir
    }

    /**
     * A cache hit needs both a preferences entry keyed by sermonId and a regular file
     * "<sermonId>.enc".
     */
    fun loadCachedAudio(context: Context, sermonId: String): CachedAudio? {
        val appContext = context.applicationContext
        val file = File(getAudioDir(context), "$sermonId.enc")
        val storedEncoded = appContext.getSharedPreferences("sermon_audio", Context.MODE_PRIVATE)
            .getString(sermonId, null) ?: return null
        if (!file.isFile) {
            // Drops the orphaned preferences entry so later calls don't keep finding it.
            appContext.getSharedPreferences("sermon_audio", Context.MODE_PRIVATE)
                .edit().remove(sermonId).apply()
            return null
        }
        // The stored value is the Base64 of key followed by IV, wrapped by BackupCrypto. If
        // unwrapping fails, the entry is left in place and the result is null.
        val storedKeyIv = BackupCrypto.decryptString(storedEncoded) ?: return null
        val combined = try {
            Base64.decode(storedKeyIv, Base64.NO_WRAP)
        } catch (_: Throwable) {
            null
        } ?: return null
        // 48 bytes are a 32-byte key followed by a 16-byte IV, the inverse of the key + iv joined
        // when saving.
        if (combined.size != 48) return null
        return CachedAudio(file, combined.copyOfRange(0, 32), combined.copyOfRange(32, 48))
    }

    suspend fun fetchSermonAudio(context: Context, sermonId: String): AudioFetchResult =
        downloadMutex.withLock {
            withContext(Dispatchers.IO) {
                loadOrDownloadAudio(context, sermonId, false)
            }
        }

    /** As fetchSermonAudio, for the Spanish file when spanish (which always asks the server). */
    suspend fun resolveSermonAudio(context: Context, sermonId: String, spanish: Boolean): AudioFetchResult =
        downloadMutex.withLock {
            withContext(Dispatchers.IO) {
                loadOrDownloadAudio(context, sermonId, spanish)
            }
        }

    private suspend fun loadOrDownloadAudio(
        context: Context,
        sermonId: String,
        spanish: Boolean
    ): AudioFetchResult {
        // Spanish requests never use the cache and always go to the server.
        if (!spanish) loadCachedAudio(context, sermonId)?.let {
            return AudioSuccess(it)
        }
        // Without a signed-in user, sign in anonymously first; a failure here
        // surfaces below as a missing token.
        if (FirebaseAuth.getInstance().currentUser == null) {
            try {
                FirebaseAuth.getInstance().signInAnonymously().await()
            } catch (_: Throwable) {
            }
        }
        // No token: a DNS check tells a connection problem from an auth problem.
        val token = try {
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            // With false, a cached token is reused while still valid. A null user or a failed
            // await both end as a missing token.
            if (firebaseUser != null) firebaseUser.getIdToken(false).await()?.token
            else null
        } catch (_: Throwable) {
            null
        } ?: return AudioError(
            if (isHostReachable()) FirebaseFetchError.AUTH else FirebaseFetchError.NETWORK
        )

        val json =
            try {
                fetchJson(
                    "https://sermons.example/app/api/content/sermon/$sermonId" +
                        if (spanish) "?lang=es" else "",
                    token
                )
            } catch (_: Throwable) {
                null
            } ?: return AudioError(FirebaseFetchError.NETWORK)

        // body is the response text capped at 8192 characters. It is empty when the connection has
        // no stream.
        val (status, body) = json
        if (status != 200) {
            return AudioError(
                when (status) {
                    401 -> FirebaseFetchError.AUTH
                    402, 403 -> FirebaseFetchError.PAYMENT
                    404 -> FirebaseFetchError.NOT_FOUND
                    else -> FirebaseFetchError.SERVER
                }
            )
        }

        val payload =
            try {
                JSONObject(body)
            } catch (_: Throwable) {
                return AudioError(FirebaseFetchError.SERVER)
            }

        // Prefer the server's own "file" field, but validate its shape before using it
        // as a file name. A Spanish fetch that returns the original file is treated
        // as not found.
        val fileName = payload.optString("file", sermonId)
            .takeIf { it.matches(FILE_NAME_PATTERN) }
            ?: return AudioError(FirebaseFetchError.SERVER)
        // The two names match when "file" is missing and sermonId already has the file-name shape,
        // or when the server names that same file.
        if (spanish && fileName == sermonId) {
            return AudioError(FirebaseFetchError.NOT_FOUND)
        }

        // optString gives "" for a missing field, which decodes to an empty array. Missing and
        // malformed keys or IVs both fail the size check and give SERVER.
        val key = payload.optString("key")
            .let { runCatching { Base64.decode(it, Base64.NO_WRAP) }.getOrNull() }
        val iv = payload.optString("iv")
            .let { runCatching { Base64.decode(it, Base64.NO_WRAP) }.getOrNull() }
        // The URL is not checked here. downloadToFile throws for a wrong scheme or host, and that
        // becomes a failed download below.
        val downloadUrl = payload.optString("url")
        if (
            key == null || key.size != 32 ||
            iv == null || iv.size != 16
        ) return AudioError(FirebaseFetchError.SERVER)

        val destinationFile = File(getAudioDir(context), "$fileName.enc")
        val partialFile = File(getAudioDir(context), "$fileName.part")

        // Writing to .part first means a half-written file never carries the .enc name that
        // loadCachedAudio looks for.
        val downloaded =
            try {
                downloadToFile(partialFile, downloadUrl)
            } catch (_: Throwable) {
                false
            }
        // If the host still resolves, the failure is blamed on the server; otherwise on the
        // network.
        if (!downloaded) {
            partialFile.delete()
            return AudioError(
                if (isHostReachable()) FirebaseFetchError.SERVER
                else FirebaseFetchError.NETWORK
            )
        }

        // Done before the rename, so a wrapping failure leaves no .enc file without a stored key.
        val encodedKeyIv =
            BackupCrypto.encryptString(Base64.encodeToString(key + iv, Base64.NO_WRAP))
        if (encodedKeyIv == null) {
            partialFile.delete()
            return AudioError(FirebaseFetchError.SERVER)
        }

        if (!partialFile.renameTo(destinationFile)) {
            partialFile.delete()
            return AudioError(FirebaseFetchError.SERVER)
        }

        val preferences = context.applicationContext
            .getSharedPreferences("sermon_audio", Context.MODE_PRIVATE)
        // The key is saved under fileName, not sermonId, and a Spanish fetch also maps
        // "es_for_<sermonId>" to its file. apply writes to disk asynchronously.
        val saveEdit = preferences.edit().putString(fileName, encodedKeyIv)
        if (spanish) {
            saveEdit.putString("es_for_$sermonId", fileName)
        }
        saveEdit.apply()

        return AudioSuccess(CachedAudio(destinationFile, key, iv))
    }

    // Rejects empty, oversized or truncated downloads (checked against Content-Length).
    private fun downloadToFile(file: File, urlString: String): Boolean {
        val url = URL(urlString)
        if (url.protocol != "https" || url.host != "sermons.example") {
            throw IllegalArgumentException("blocked host")
        }
        val connection = url.openConnection() as HttpURLConnection
        try {
            // With redirects off, a 3xx response gives responseCode != 200 and the method returns
            // false. No other host is ever contacted.
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 15000
            connection.readTimeout = 60000

            if (connection.responseCode != 200) return false

            var totalBytes = 0L
            connection.inputStream.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val count = inputStream.read(buffer)
                        if (count < 0) break
                        totalBytes += count
                        // Returns before writing the chunk that passes the limit. The caller
                        // deletes the partial file.
                        if (totalBytes > MAX_DOWNLOAD_BYTES) return false
                        outputStream.write(buffer, 0, count)
                    }
                }
            }

            // contentLengthLong is -1 without a Content-Length header, which skips the check. A
            // header of 1000 with 900 bytes read returns false.
            val expectedBytes = connection.contentLengthLong
            return totalBytes > 0 && (expectedBytes < 0 || expectedBytes == totalBytes)
        } finally {
            // Also runs on the early returns inside the try.
            connection.disconnect()
        }
    }

    // Returns the audio file name from a download URL on the audio host, or null.
    fun audioFileNameFromUrl(urlString: String?): String? {
        if (urlString == null) return null
        val url = try {
            URL(urlString)
        } catch (_: Throwable) {
            null
        } ?: return null
        var fileName: String? = null
        // Path "/sermon-audio/a.0123456789ab.mp3" yields "a.0123456789ab.mp3". Any query, or a
        // subfolder whose slash fails the pattern, yields null.
        if (url.protocol == "https" && url.host == "sermons.example" &&
            url.path.startsWith("/sermon-audio/") && url.query == null
        ) {
            val candidate = url.path.removePrefix("/sermon-audio/")
            if (candidate.matches(FILE_NAME_PATTERN)) {
                fileName = candidate
            }
        }
        return fileName
    }

    private fun fetchJson(urlString: String, token: String): Pair<Int, String> {
        val url = URL(urlString)
        // The thrown exception reaches loadOrDownloadAudio, which reports it as NETWORK.
        if (url.protocol != "https" || url.host != "sermons.example") {
            throw IllegalArgumentException("blocked host")
        }
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 15000
            connection.readTimeout = 20000
            connection.setRequestProperty("Authorization", "Bearer $token")

            val status = connection.responseCode
            // Non-2xx bodies come from errorStream, which can be null. That yields an empty body,
            // and only the status is used then.
            val stream = (if (status in 200 until 300) connection.inputStream
            else connection.errorStream)
                ?: return status to ""
            // A longer body is cut at 8192 characters, so its JSON fails to parse and gives
            // SERVER.
            return status to stream.bufferedReader().use { it.readText().take(8192) }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Only checks that the host name resolves. The answer may come from a DNS cache and says
     * nothing about HTTP service.
     */
    fun isHostReachable(): Boolean =
        try {
            InetAddress.getAllByName("sermons.example").isNotEmpty()
        } catch (_: Throwable) {
            false
        }
}
