/*
 * Writes a bitmap to the device gallery on the IO dispatcher, then reports the result by setting a
 * user-facing status message.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveImageToPhotos(ctx: Context, bitmap: Bitmap, status: MutableState<String?>) {
    val ok = withContext(Dispatchers.IO) { saveBitmapToGallery(ctx, bitmap) }
    status.value = if (ok) "Saved to Photos (Pictures › ExampleApp)." else "Couldn't save the image."
}
