/*
 * Bridges a suspend render job and Compose state: observers see null while BitmapRenderJob works
 * off the main thread, then whatever it returns, which may be null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears [bitmapState], renders the bitmap on the default dispatcher and publishes the result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadBitmap(
    bitmapState: MutableState<Bitmap?>,
    context: Context,
    shareData: DuelShare,
    localImageState: MutableState<String?>,
    remoteUrlState: MutableState<String?>
) {
    bitmapState.value = null
    val bitmap = withContext(
        Dispatchers.Default,
        BitmapRenderJob(context, shareData, localImageState, remoteUrlState, null)
            as suspend CoroutineScope.() -> Bitmap?
    )
    // If the coroutine is cancelled during rendering, withContext throws, this line is never
    // reached and the state stays null.
    bitmapState.value = bitmap
}
