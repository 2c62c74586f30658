/*
 * Saves a bitmap on the IO dispatcher and then reports a success or failure message through
 * saveStatus on the calling scope's context.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.ImageSaveCoroutine(
    context: Context,
    imageBitmap: Bitmap,
    shareable: ShareContent,
    saveStatus: MutableState<String?>
) {
    launch {
        val saved = withContext(Dispatchers.IO) {
            ContentSaver(context, imageBitmap, shareable)
        }
        saveStatus.value = if (saved) "Saved to Photos (Pictures › AlvaLio)."
                           else "Couldn't save the image."
    }
}
