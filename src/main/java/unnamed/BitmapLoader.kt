/*
 * Loads the bitmap at filePath on Dispatchers.IO and publishes it as the produced state's value; a
 * null load leaves the value null. Only the load runs on IO, while the conversion and the state
 * write happen on the caller's context.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<ImageBitmap?>.BitmapLoader(
    context: Context,
    filePath: String
) {
    val MaxBitmapDim = ImageUtils.CACHE_LIMIT
    value = withContext(Dispatchers.IO) { loadFileBitmap(context, filePath) as Bitmap? }?.asImageBitmap()
}
