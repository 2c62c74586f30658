/*
 * Copies an asset to a file on the IO dispatcher, then publishes the file and a loaded flag into
 * Compose state. Results are memoised per asset path in the shared VideoFileCache, so a path is
 * copied once.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioFileLoadLambda(
    private val path: String?,
    private val cacheFile: File?,
    private val context: Context,
    private val fileState: MutableState<File?>,
    private val loadedState: MutableState<Boolean?>,
) {
    suspend operator fun invoke() {
        // Nothing happens when no path was given or a cached file already exists, and loadedState
        // is then left as it is.
        if (path != null && cacheFile == null) {
            val f = withContext(Dispatchers.IO) {
                VideoFileCache.cache.getOrPut(path) {
                    context.copyAssetOnce(path)
                } as File
            }
            fileState.value = f
            loadedState.value = true
        }
    }
}
