/*
 * Loads a bitmap for a diary entry off the main thread and publishes it to Compose state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadBitmapCoroutine(
    context: Context,
    highlight: DiaryEntry,
    index: Int,
    bitmap: MutableState<Bitmap?>
) {
    val loaded = withContext(Dispatchers.IO) {
        LoadBitmapBlock(context, highlight, index)
    }
    // The assignment runs after withContext returns, back on the caller's dispatcher. A null
    // result is stored as is.
    bitmap.value = loaded
}
