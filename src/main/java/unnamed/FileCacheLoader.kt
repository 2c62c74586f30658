/*
 * Fetches a remote video into a shared disk cache and returns the local file, or null. load maps
 * the URL to a cache key and returns a cached hit, refreshing its modified time so eviction treats
 * it as recent. Keys that failed within the last two minutes are skipped. Otherwise download runs
 * under a per-key mutex from VideoFileCache.locks. fetch streams into a unique .part file, checks
 * it and renames it into place. A success then triggers cleanup. A failure deletes the .part file
 * and records the time in lastAttempt.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class FileCacheLoader(private val url: String, private val context: Context) {
    suspend fun load(): File? {
        val cacheKey = VideoNameUtils.sanitizeMediaUrl(url, true)
        if (cacheKey.isEmpty()) {
            return null
        }
        VideoFileCache.findFile(context, cacheKey)?.let {
            it.setLastModified(System.currentTimeMillis())
            return it
        }
        VideoFileCache.lastAttempt[cacheKey]?.let {
            // 120000 ms is two minutes of back-off after a failed attempt.
            if (System.currentTimeMillis() - it < 120000) {
                return null
            }
        }
        // Concurrent loads of the same key wait on one mutex. A later waiter then finds the
        // finished file through the recheck in download.
        return VideoFileCache.locks.getOrPut(cacheKey) { Mutex() }.withLock {
            download(cacheKey)
        }
    }

    private fun download(cacheKey: String): File? {
        // This recheck is needed because another holder of the lock may have finished the file
        // while this caller waited.
        VideoFileCache.findFile(context, cacheKey)?.let {
            it.setLastModified(System.currentTimeMillis())
            return it
        }
        val file = File(VideoFileCache.cacheDir(context), VideoFileCache.fileNameFor(cacheKey))
        // The nanoTime suffix keeps parallel partial files apart. cleanup ignores .part names.
        val part = File(file.path + "." + System.nanoTime() + ".part")
        // Any exception counts as a failure, so it also removes the partial file and starts the
        // back-off.
        return if (try { fetch(cacheKey, part, file) } catch (e: Throwable) { false }) {
            cleanup(file)
            file
        } else {
            part.delete()
            VideoFileCache.lastAttempt[cacheKey] = System.currentTimeMillis()
            null
        }
    }

    private fun fetch(cacheKey: String, part: File, target: File): Boolean {
        val connection = URL(cacheKey).openConnection() as HttpURLConnection
        return try {
            connection.connectTimeout = 8000
            connection.readTimeout = 20000
            VideoNameUtils.addAuthHeader(connection)
            val expectedLength = connection.contentLengthLong
            // 12582912 bytes is 12 MiB. contentLengthLong is -1 when the length is unknown, so the
            // size cap is also enforced while streaming.
            if (connection.responseCode != 200 || expectedLength > 12582912) {
                return false
            }
            var total = 0L
            connection.inputStream.use { inputStream ->
                part.outputStream().use { outputStream ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read < 0) {
                            break
                        }
                        total += read.toLong()
                        if (total > 12582912) {
                            return false
                        }
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
            val header = ByteArray(12)
            part.inputStream().use { it.read(header) }
            // Accept only complete downloads carrying the "ftyp" box signature at offset 4
            total > 10000 && total > 0 && (expectedLength <= 0 || total == expectedLength) && header[4] == 'f'.code.toByte() && header[5] == 't'.code.toByte() && header[6] == 'y'.code.toByte() && header[7] == 'p'.code.toByte() && part.renameTo(target)
        } finally {
            connection.disconnect()
        }
    }

    // Deletes cached files in sort order until the cache fits its size limit, sparing the given file
    private fun cleanup(keep: File) {
        val files = VideoFileCache.cacheDir(context).listFiles()?.filter { !it.name.endsWith(".part") }?.sortedBy { it.lastModified() } ?: emptyList()
        var size = files.sumOf { it.length() }
        for (file in files) {
            // 157286400 bytes is 150 MiB. For example, with 160 MiB cached, the oldest files are
            // deleted until the total is at or under 150 MiB.
            if (size <= 157286400) {
                break
            }
            // The file just downloaded is never evicted, even if it sorts first.
            if (file != keep) {
                size -= file.length()
                file.delete()
            }
        }
    }
}
