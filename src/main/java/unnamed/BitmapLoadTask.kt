/*
 * Decodes share content into a bitmap state off the main thread; invoke opens a coroutine scope
 * and hands its states to loadBitmap, which clears, decodes and stores.
 */
package unnamed

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadBitmap(
	scope: CoroutineScope,
	isValid: MutableState<Bitmap?>,
	url: ShareContent,
	errorState: MutableState<Any?>,
	state: MutableState<Any?>,
) {
	// Null while decoding runs, so the old image is not shown meanwhile.
	isValid.value = null
	val bitmap = withContext(Dispatchers.Default) { decodeBitmap(url, errorState, state) }
	isValid.value = bitmap
}

/** The verse image dialog's render: draws [content] in the current tone and format into [bitmap]. */
class BitmapLoadTask(
	val bitmap: MutableState<Bitmap?>,
	val content: ShareContent,
	val tone: MutableState<*>,
	val format: MutableState<*>,
) {
	@Suppress("UNCHECKED_CAST")
	suspend operator fun invoke() = kotlinx.coroutines.coroutineScope {
		loadBitmap(this, bitmap, content, tone as MutableState<Any?>, format as MutableState<Any?>)
	}
}
