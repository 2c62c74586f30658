package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.launch

/**
 * Download (and cache) the baby-art source images for [gender] from the
 * pool of [count] images, with [count] clamped to 4..40. Returns null when
 * there is no such pool or no image could be fetched.
 *
 * While the pool is smaller than 40, a non-empty result starts a single
 * background job for the same gender.
 */
class FetchBabyArtImages(
    private val count: Int,
    private val gender: ShareRequest,
    private val context: Context
) {
  suspend fun run(): List<File>? {
    // For example, 2 becomes 4 and 100 becomes 40.
    val wanted = count.coerceIn(4, 40)
    val idx = BabyArtCache.runOnIo(context)
    val entries = idx.entries[gender]?.get(wanted) ?: return null
    val files = entries.mapNotNull { e ->
      val dest = File(BabyArtCache.getCacheDir(context), e.fileName)
      // A cached file with the expected size is reused without downloading again.
      if (dest.exists() && dest.length() == e.size) dest
      else
          runCatching {
                // A failed download drops only this entry, not the whole list.
                BabyArtCache.downloadFile("https://images.example/baby-art/${e.fileName}", dest, e.size, e.sha256)
                dest
              }
              .getOrNull()
    }
    // The prefetch is started only after at least one image was obtained.
    if (files.isNotEmpty() && wanted < 40) {
      BabyArtCache.scope.launch { BabyArtCache.prefetchIfUnderMax(wanted, gender, context) }
    }
    // An empty list is returned as null, the same as a missing pool.
    return files.takeIf { it.isNotEmpty() }
  }
}
