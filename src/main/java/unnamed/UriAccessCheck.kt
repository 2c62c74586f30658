/*
 * Runs a UriCopyTask block for the draft's id on the IO dispatcher, ORs its Boolean result into
 * flag, and then clears loading.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriAccessCheck(
    private val context: Context,
    private val uri: Uri,
    private val request: MomentDraft,
    private val flag: MutableState<Boolean>,
    private val loading: MutableState<Boolean>
) {
    suspend fun run() {
        val target = flag
        // A failed copy keeps whatever the flag already held
        target.value = withContext(Dispatchers.IO, UriCopyTask(null, context, uri, request.id)) || flag.value
        // This is reached only when the copy returns rather than throws.
        loading.value = false
    }
}
