/*
 * Decodes the image at path on the IO dispatcher and writes the resulting ImageBitmap into a
 * produceState scope, writing null when there is no path or decoding returns null.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoader2(
    private val path: String?,
    private val context: Context
) {
    suspend fun ProduceStateScope<ImageBitmap?>.load() {
        // A null path clears the value without creating a decoder.
        if (path == null) {
            this.value = null
            return
        }

        val d = ImageUtils.CACHE_LIMIT

        val bitmap = withContext(Dispatchers.IO) { BitmapDecoder(context, path).invoke() }

        this.value = bitmap?.asImageBitmap()
    }
}
