/*
 * Saves a bitmap on the IO dispatcher, then opens the system share chooser with that image and its
 * text. The outcome goes to errorState: null once the chooser starts, and an error message if
 * saving returned null or any sharing step threw.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareImageAction(
    context: Context,
    shareContent: ShareContent,
    bitmap: Bitmap,
    errorState: MutableState<String?>
) {
    val file = withContext(Dispatchers.IO) { saveBitmapCoroutine(context, bitmap) }
    if (file == null) {
        errorState.value = "Couldn't open sharing on this phone."
        return
    }
    val textToShare = shareContent.text
    val reference = shareContent.reference
    // The authority must match the FileProvider declared for this package, or getUriForFile throws
    // and the catch sets the error.
    val authority = "${context.packageName}.fileprovider"
    errorState.value = try {
        val uri = FileProvider.getUriForFile(context, authority, file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The reference travels with the words.
            val body = if (reference.isBlank()) textToShare else "$textToShare ($reference)"
            putExtra(
                Intent.EXTRA_TEXT,
                StringResources.localize(body) + "\n\n" +
                    StringResources.localize("Shared from AlvaLio. Get the app:") +
                    " https://play.google.com/store/apps/details?id=com.alvalio.app"
            )
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(
            Intent.createChooser(send, StringResources.localize("Share verse")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        null
    } catch (_: Throwable) {
        "Couldn't open sharing on this phone."
    }
}
