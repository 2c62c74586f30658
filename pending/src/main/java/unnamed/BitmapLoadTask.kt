package unnamed

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadBitmap(
	scope: CoroutineScope,
	isValid: MutableState<Bitmap?>,
	url: BitmapLoader4,
	errorState: MutableState<Any?>,
	state: MutableState<Any?>,
) {
	// Cleared first so no old bitmap shows while decoding runs.
	isValid.value = null
	// Decodes on Dispatchers.Default. A null result leaves isValid null.
	val bitmap = withContext(Dispatchers.Default) { decodeBitmap(url, errorState, state) }
	isValid.value = bitmap
}
