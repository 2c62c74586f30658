/*
 * Returns a suspend block that saves the bitmap to cache on the IO dispatcher and wraps the file
 * in a FileProvider content URI. It then opens a chooser that shares the PNG with a translated win
 * or tie message. A failed save or any exception while launching stores a user-facing error in
 * errorHolder. Success sets errorHolder to null, clearing any earlier error.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ShareBitmapTask(context: Context, result: DuelResult, bitmap: Bitmap, errorHolder: MutableState<String?>): suspend CoroutineScope.() -> Unit {
    return {
        val path = withContext(Dispatchers.IO) { saveBitmapToCache(context, bitmap) }
        var error: String? = null
        if (path != null) {
            try {
                // The authority must match a FileProvider registered as packageName plus
                // ".fileprovider". Otherwise getUriForFile throws, and the catch turns that into
                // the error message.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", path)
                val tie = result.isTie
                val message = StringResources.translate(if (tie) "We tied a Scripture Duel" else "I won a Scripture Duel")
                val share = message + (if (tie) " 🤝 " else " 🏆 ") + StringResources.translate("Think you know the Bible better?") + " " + StringResources.translate("Challenge me on AlvaLio") + ": https://play.google.com/store/apps/details?id=com.alvalio.app"
                // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
                // The read-URI grant lets the receiving app open the cached file.
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, share).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                        StringResources.translate(if (tie) "Share the tie" else "Share my win"),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            } catch (_: Throwable) {
                error = "Couldn't open sharing on this phone."
            }
        } else {
            error = "Couldn't open sharing on this phone."
        }
        errorHolder.value = error
    }
}
