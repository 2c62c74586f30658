/*
 * Attempts one art download for the shade with the failure count raised by one, discarding any
 * exception.
 */
package unnamed

import android.content.Context

suspend fun RetryLaunchCoroutine(failures: Int, shade: Shade, context: Context) {
    val nextFailures = failures + 1
    runCatching {
        BabyArtCache.downloadForTone(context, shade, nextFailures)
    }
}
