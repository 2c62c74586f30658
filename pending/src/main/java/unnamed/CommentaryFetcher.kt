/*
 * Loads one book's commentary chapters and picks one by a 1-based index, downloading the
 * compressed book file on first use. The catalogue is read on the IO dispatcher and the book is
 * looked up in it. A missing file is downloaded, checked against the catalogue hash when one is
 * given, and written into place. The file is then gunzipped and parsed, and the chapters are
 * stored in the shared list cache before the pick.
 */
package unnamed

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentaryFetcher(private val context: Context, private val bookKey: String, private val index: Int) {

  suspend operator fun invoke(): List<String> {
    val catalogue = withContext(Dispatchers.IO) { loadBibleIndex(context) }
    // When the key is missing, the message depends on whether CommentaryCache.cache is null.
    val book = catalogue[bookKey] ?: error(
        if (CommentaryCache.cache == null) "Connect to the internet once to download the commentary."
        else "There's no commentary on $bookKey."
    )
    val dest = File(CommentaryCache.getCommentaryDir(context), book.file)
    if (!dest.exists()) {
        val data = try {
            CommentaryCache.downloadBytes("https://commentary.example/bible/${book.file}")
        } catch (_: Exception) {
            error("Couldn't download the commentary. Check your connection and try again.")
        }
        // Each byte becomes two lowercase hex digits, so the digest reads as 64 characters to
        // compare with book.sha256.
        val hash = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
        if (book.sha256.isNotBlank() && hash != book.sha256)
            error("The download was damaged. Please try again.")
        // Remove other files that share this commentary's base name.
        CommentaryCache.getCommentaryDir(context).listFiles()
            ?.filter { it.name.startsWith(book.file.substringBefore('.') + ".") && it.name != book.file }
            ?.forEach { it.delete() }
        // The file at dest appears only after the rename, so a failed write leaves no dest and the
        // next call downloads again. For "john.gz" the sweep above also deletes a leftover
        // "john.gz.part".
        val tmp = File(CommentaryCache.getCommentaryDir(context), "${book.file}.part")
        tmp.writeBytes(data)
        tmp.renameTo(dest)
    }
    val chapters = BufferedReader(
        GZIPInputStream(FileInputStream(dest)).reader(Charsets.UTF_8), 8192
    ).use { CommentaryCache.parseChapters(it.readText()) }
    CommentaryCache.listCache[bookKey] = chapters
    // The index is 1-based, so index 1 picks position 0.
    return pick(index - 1, chapters)
  }
}
