package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the bitmap for [path] on the IO dispatcher; a null path or an undecodable file yields null.
internal suspend fun ProduceStateScope<ImageBitmap?>.loadBitmap(path: String?, context: Context) {
    if (path == null) {
        // A null path clears any bitmap produced earlier.
        value = null
    } else {
        // Decoding runs on IO; the ImageBitmap conversion happens after returning to the calling
        // dispatcher.
        value = withContext(Dispatchers.IO) {
            decodeBitmap(context, path)
        }?.asImageBitmap()
    }
}
