/*
 * Loads a translation into a BookIndex. It finds the entry in the stored index, downloads and
 * hash-checks the gzip file only when it is missing, then parses the JSON into books, chapters and
 * verses. The result is also put in BibleStore.cachedBible. Failures surface as
 * IllegalStateException from error, carrying user-facing messages.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.zip.GZIPInputStream

suspend fun bibleTranslationLoader(
    context: Context,
    translationId: String,
): BookIndex {
    // 1) Make sure we know about this translation and have it on disk (downloads once, then reused).
    val t =
        withContext(Dispatchers.IO) { BibleStore.loadIndex(context) }
            .find {
                it.translationId ==
                    translationId
            }
            ?: error("That translation isn't available.")
    // A blank file name leaves nothing to open or download.
    if (t.file.isBlank()) error("Connect to the internet once to download the ${t.name}.")
    val dir = BibleStore.getBibleDir(context)
    val outFile = File(dir, t.file)
    // An existing file is reused as is, and its hash is not checked again.
    if (!outFile.exists()) {
        val bytes =
            try {
                BibleStore.downloadBytes("https://downloads.example/bible/${t.file}")
            } catch (e: Exception) {
                error("Couldn't download the ${t.name}. Check your connection and try again.")
            }
        // Each byte becomes two lowercase hex chars, giving 64 chars. A blank expected hash skips
        // the comparison.
        val hash = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        if (!t.sha256.isBlank() && hash != t.sha256) error("The download was damaged. Please try again.")
        // Free space: drop older cached files of this translation first.
        dir
            .listFiles()
            ?.filter {
                // For id ABC this deletes abc.old.gz but keeps abc-notes and the current file.
                it.name.startsWith("${translationId.lowercase()}.") &&
                    it.name != t.file
            }?.forEach { it.delete() }
        // Writing to a .part file and then renaming keeps a half-written download from sitting
        // under outFile's name.
        val tmp = File(dir, t.file + ".part")
        tmp.writeBytes(bytes)
        tmp.renameTo(outFile)
    }
    // 2) Parse the {id,name,books} shape: each book has a name (n), an optional description (d) and an
    // array of chapters (c), each an array of verse strings.
    val o = JSONObject(outFile.inputStream().use { GZIPInputStream(it).bufferedReader().use { r -> r.readText() } })
    val names = o.getJSONArray("books")
    val locals = LinkedHashMap<String, String>()
    val id = o.getString("id")
    val name = o.optString("name")
    val books =
        (0 until names.length()).map { i ->
            val entry = names.getJSONObject(i)
            val chapters = entry.getJSONArray("c")
            // A missing or blank description becomes null and is left out of locals, a
            // LinkedHashMap that keeps book order.
            val description = entry.optString("d").ifBlank { null }
            if (description != null) {
                locals[entry.getString("n")] = description
            }
            entry.getString("n") to
                (0 until chapters.length()).map { c ->
                    val verses = chapters.getJSONArray(c)
                    (0 until verses.length()).map { v -> verses.getString(v) }
                }
        }
    return BookIndex(
        id,
        name,
        books,
        locals,
    ).also { BibleStore.cachedBible = it }
}
