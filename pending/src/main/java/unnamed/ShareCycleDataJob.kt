/*
 * Writes the exported cycle JSON into a "share" folder under the cache dir, naming the file with
 * today's key. It exposes the file through FileProvider under the package-name authority and opens
 * a chooser for an ACTION_SEND of it. Success clears the state to null; any failure inside
 * runCatching stores a message instead.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.alvalio.app.data.AppViewModel
import java.io.File

class ShareCycleDataJob(
    private val model: AppViewModel,
    private val context: Context,
    private val state: MutableState<String?>
) {
    suspend fun run() {
        // This runs outside runCatching, so an export exception reaches the caller and the state
        // is left unchanged.
        val json = model.exportCycleDataJson()
        val result = runCatching {
            // mkdirs is idempotent; an existing folder is reused. A second share on the same day
            // overwrites that day's file.
            val folder = File(context.cacheDir, "share").apply { mkdirs() }
            val file = File(folder, "alvalio-cycle-data-${StreakRewards.todayKey()}.json")
            file.writeText(json)
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
            val send = Intent(Intent.ACTION_SEND)
                .setType("application/json")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
            context.startActivity(
                Intent.createChooser(
                    send,
                    localized("Save or send your cycle data")
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        state.value = if (result.isFailure) "Couldn't open sharing on this phone." else null
    }
}
