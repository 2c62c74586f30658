package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.sync.withLock

/**
 * Fetches the trainer media manifest from the server into [SharedState.stateFlow] and
 * caches it in `trainer-media.json`. The cached copy is loaded once per process; the
 * server is asked again only when the file is at least six hours old or [force] is set.
 */
suspend fun fetchTrainerMedia(context: Context, force: Boolean) {
    // Holding the mutex means the one-time load and any refresh never interleave their reads and
    // writes of the file.
    SharedState.mutex.withLock {
        val file = File(context.applicationContext.filesDir, "trainer-media.json")
        
        // Load the cached manifest into memory once; failures are ignored
        if (!SharedState.initialized) {
            // This is set before reading, so a cache file that fails to parse is not retried in
            // this process.
            SharedState.initialized = true
            runCatching {
                // Cache files over 524_288 bytes (512 KiB) are skipped.
                if (file.exists() && file.length() <= 524_288L) {
                    SharedState.stateFlow.value = RoutineFeedParser.parseRoutines(FileIo.read(file))
                }
            }
        }

        // Refresh no more than every six hours unless forced; network failures are ignored
        if (file.exists() && (System.currentTimeMillis() - file.lastModified()) < 21_600_000L && !force) {
            // With force false, a file written 5 h ago returns here, while one written 6 h
            // (21_600_000 ms) ago is refreshed.
            return@withLock
        }

        runCatching {
            var connection: HttpURLConnection? = null
            try {
                connection = URL("https://media.example/api/trainer-media").openConnection() as HttpURLConnection
                connection.apply {
                    // A redirect arrives as a 3xx status, not HTTP_OK, so nothing is stored.
                    instanceFollowRedirects = false
                    connectTimeout = 8000
                    readTimeout = 10000
                    setRequestProperty("Accept", "application/json")
                    RoutineFeedParser.addAuthHeader(this)
                }
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val bytes = connection.inputStream.use { it.readBytes() }
                    if (bytes.size <= 524_288) {
                        val body = String(bytes)
                        // The body is parsed before writing, so one that fails to parse never
                        // replaces the cache.
                        val parsed = RoutineFeedParser.parseRoutines(body)
                        
                        // Write through a temporary file, falling back to a direct write
                        val tempFile = File(file.parentFile, "${file.name}.tmp")
                        FileIo.write(tempFile, body)
                        if (!tempFile.renameTo(file)) {
                            FileIo.write(file, body)
                            tempFile.delete()
                        }
                        
                        // The state changes only after the file write succeeds.
                        SharedState.stateFlow.value = parsed
                    }
                }
            } finally {
                connection?.disconnect()
            }
        }
    }
}
