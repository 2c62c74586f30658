package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File

/**
 * Keeps the entries whose file is present on disk and collects one verse for each entry
 * that loads.
 */
suspend fun loadDownloadedItems(
    entries: List<Translation>,
    context: Context,
    folder: String,
    startIndex: Int,
    pageSize: Int,
    resultState: MutableState<List<Pair<String, String>>>
) {
    // Entries with a blank file name are dropped before any disk lookup.
    val downloaded = entries.filter { entry ->
        !StringUtils.isBlank(entry.file) &&
            File(BibleStore.getBibleDir(context), entry.file).exists()
    }
    val items = downloaded.mapNotNull { entry ->
        val index = runCatching { BibleStore.loadBible(context, entry.translationId) }.getOrNull()
        val verse = index?.let { bi ->
            ListUtils.getOrNull(pageSize - 1, bi.chapter(startIndex, folder)) as String?
        }
        // A null verse drops the entry, so the result may be shorter.
        if (verse != null) Pair(entry.translationId, verse) else null
    }
    resultState.value = items
}
