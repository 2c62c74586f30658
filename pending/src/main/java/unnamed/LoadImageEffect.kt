/*
 * When loadEnabled is false, reads a number pair via IdResolver on the IO dispatcher, then stores
 * it into outputState. When true, nothing happens.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadImageEffect(
    loadEnabled: Boolean,
    context: Context,
    fileName: String,
    outputState: MutableState<Pair<Double, Double>?>,
) {
    if (!loadEnabled) {
        val loaded = withContext(Dispatchers.IO) {
            IdResolver.loadImage(context, fileName)
        }
        outputState.value = loaded
    }
}
