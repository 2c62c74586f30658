package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import java.io.File

/** Edits the walk's preference data, then deletes its .rt and .pr files (best-effort). */
suspend fun cleanWalkFiles(context: Context, walkId: String) {
    DataStores.named(context, "alvalio_prefs").edit { it.remove(walkRecordKey(walkId)) }
    // An invalid id skips file deletion, but the preference removal has already run.
    if (FileNames.isValidWalkId(walkId)) {
        // Failures are swallowed; if the .rt delete throws, the .pr delete is skipped.
        runCatching {
            File(context.filesDir, "walks").apply { mkdirs() }.resolve("$walkId.rt").delete()
            File(context.filesDir, "walks").apply { mkdirs() }.resolve("$walkId.pr").delete()
        }
    }
}
