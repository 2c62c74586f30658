/*
 * Reads the bitmap state at the moment of the click and launches a save or share coroutine in the
 * given scope, passing settings, context, the bitmap and resultState to the task.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 saves the current bitmap, any other kind shares it; nothing happens without a bitmap.
class BitmapActionHandler(
    val coroutineScope: CoroutineScope,
    val bitmapState: MutableState<Bitmap?>,
    val context: Context,
    val settings: ShareContent,
    val resultState: MutableState<*>,
    val kind: Int
) : () -> Unit {
    override fun invoke(): Unit = when (kind) {
        0 -> {
            // The value is read at invoke time rather than construction, so the latest bitmap is
            // used.
            val bitmap = bitmapState.value
            if (bitmap != null) {
                coroutineScope.launch(block = SaveBitmapTask(settings, context, bitmap, resultState))
            }
            Unit
        }
        else -> {
            val bitmap = bitmapState.value
            if (bitmap != null) {
                coroutineScope.launch(block = ShareBitmapTask(settings, context, bitmap, resultState))
            }
            Unit
        }
    }
}
