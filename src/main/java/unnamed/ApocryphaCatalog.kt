/*
 * Serves notes on ancient books outside the common canon: a fixed title-to-Note map, a shared
 * in-memory list of loaded entries, a helper for the app's bible folder and a blocking HTTP
 * download. loadBooks prefers the shared list and runs AncientBooksLoader on the IO dispatcher
 * only when that list is null, then packs the entries into one BookIndex.
 */
package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ApocryphaCatalog {
    /** Tradition and status notes for each ancient book, keyed by title. */
    val books: Map<String, Note> = mapOf(

      "1 Enoch" to Note(
            "Ethiopian Bible",
            "Visions given to Enoch, Noah's great-grandfather: the Watchers, the flood and the coming judgment. Jude 1:14–15 quotes it.",
            "Scripture in the Ethiopian Orthodox Church. Other churches see it as a respected ancient writing, not scripture."
        ),
        "1 Esdras" to Note("Apocrypha", "The return from exile retold, with the story of the three guards and the strength of truth.", "Scripture in the Eastern Orthodox Church."),
        "2 Esdras" to Note("Apocrypha", "Ezra's visions and his honest questions to God about suffering and justice.", "Scripture in some Orthodox churches; printed as an appendix in Catholic Bibles."),
        "Tobit" to Note("Apocrypha", "A faithful family in exile, a journey with the angel Raphael, healing and a wedding.", "Scripture in Catholic and Orthodox Bibles."),
        "Judith" to Note("Apocrypha", "A widow's courage and faith save her people from an invading army.", "Scripture in Catholic and Orthodox Bibles."),
        "Additions to Esther" to Note("Apocrypha", "Prayers of Mordecai and Esther and letters added to the Greek book of Esther.", "Scripture in Catholic and Orthodox Bibles (as part of Esther)."),
        "Wisdom of Solomon" to Note("Apocrypha", "On wisdom, righteousness and the hope of the righteous after death.", "Scripture in Catholic and Orthodox Bibles."),
        "Sirach" to Note("Apocrypha", "Practical wisdom for daily life, like Proverbs: friendship, speech, work and honoring God.", "Scripture in Catholic and Orthodox Bibles. Also called Ecclesiasticus."),
        "Baruch" to Note("Apocrypha", "A prayer of confession from exile, a poem on wisdom, and the Letter of Jeremiah (chapter 6).", "Scripture in Catholic and Orthodox Bibles."),
        "Prayer of Azariah" to Note("Apocrypha", "The prayer and song of the three young men in the fiery furnace.", "Scripture in Catholic and Orthodox Bibles (in Daniel 3)."),
        "Susanna" to Note("Apocrypha", "A faithful woman falsely accused, and young Daniel who proves her innocent.", "Scripture in Catholic and Orthodox Bibles (Daniel 13)."),
        "Bel and the Dragon" to Note("Apocrypha", "Daniel exposes the false gods of Babylon.", "Scripture in Catholic and Orthodox Bibles (Daniel 14)."),
        "Prayer of Manasseh" to Note("Apocrypha", "A wicked king's humble prayer of repentance (see 2 Chronicles 33).", "Scripture in the Eastern Orthodox Church."),
        "1 Maccabees" to Note("Apocrypha", "The Jewish revolt against Antiochus and the rededication of the temple remembered at Hanukkah.", "Scripture in Catholic and Orthodox Bibles."),
        "2 Maccabees" to Note("Apocrypha", "The same years told with a focus on faithfulness, martyrdom and prayer for the dead.", "Scripture in Catholic and Orthodox Bibles."),
    )

    @Volatile @JvmField
    var cachedBooks: ArrayList<BookEntry>? = null

    /** The app's bible directory, created if missing. */
    @JvmStatic fun bibleDirectory(context: Context): File =
        File(context.filesDir, "bible").apply { mkdirs() }

    /**
     * Reads the whole response body into memory on the calling thread, since it switches no
     * dispatcher itself; Android callers must keep it off the main thread.
     */
    @JvmStatic fun downloadBytes(urlStr: String): ByteArray {
        val conn = URL(urlStr).openConnection() as HttpURLConnection
        // Connecting may wait up to 15 seconds and each read up to 30, after which the connection
        // throws a SocketTimeoutException.
        conn.connectTimeout = 15_000; conn.readTimeout = 30_000
        // The finally block disconnects on success, on a bad status and on an I/O failure alike.
        return try {
            // Any status other than 200, including 204 or another 2xx code, throws an
            // IllegalStateException with a message such as "HTTP 404", so callers never get an
            // error page's bytes.
            if (conn.responseCode != 200) error("HTTP ${conn.responseCode}")
            conn.inputStream.readBytes()
        } finally { conn.disconnect() }
    }

    suspend fun loadBooks(context: Context): BookIndex {
        val entries = cachedBooks
            ?: withContext(Dispatchers.IO) { AncientBooksLoader(context) }
        // The index holds each entry as a name-to-note pair in list order, with an empty fourth
        // list.
        return BookIndex(
            id = "ANCIENT",
            name = "Other ancient writings",
            items = entries.map { it.name to it.note },
            emptyList()
        )
    }
}
