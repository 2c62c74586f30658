/*
 * Holds a fixed catalogue of Bible translations and the helpers that work on it: picking a default
 * translation for a language, normalizing text for matching, parsing typed references, storing
 * highlights and notes as JSON, and downloading raw bytes. The one piece of shared state is the
 * last loaded `BookIndex`, kept in `cachedBible`. `loadBible` reads and replaces it under
 * `loadMutex`. `parseHighlights` and `serializeHighlights` use the same one-letter JSON keys and
 * the same 1000-entry cap, so stored lists round-trip. `parseReference` resolves book names
 * through `normalizeKey`, the loaded index's own names and `bookAbbreviations`, in that order.
 */
package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.Normalizer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object BibleRepository {

    @Volatile var cachedBible: BookIndex? = null

    @JvmField @Volatile var cachedTranslations: List<Translation>? = null

    /**
     * Order matters here: `defaultTranslation` takes the first match for a language, and
     * `languages` keeps the first name seen for each language code.
     */
    @JvmField val translations: List<Translation> = listOf(
        Translation(translationId = "KJV",  name = "King James Version"),
        Translation(translationId = "ASV",  name = "American Standard Version"),
        Translation(translationId = "BBE",  name = "Bible in Basic English"),
        Translation(translationId = "YLT",  name = "Young's Literal Translation"),
        Translation(translationId = "DRC",  name = "Douay-Rheims (Catholic)", catholic = true),
        Translation(translationId = "WBT",  name = "Webster's Bible"),
        Translation(translationId = "RVES", name = "Reina-Valera 1909", lang = "es", language = "Español"),
        Translation(translationId = "JNDFR", name = "Bible J.N. Darby (1885)", lang = "fr", language = "Français"),
        Translation(translationId = "CRAMP", name = "Bible Crampon 1923 (Catholique)", lang = "fr", language = "Français", catholic = true),
        Translation(translationId = "BLIVRE", name = "Bíblia Livre", lang = "pt", language = "Português", attribution = "Bíblia Livre, CC BY 3.0 (bibliaportugues.com)"),
        Translation(translationId = "ELBDE", name = "Elberfelder Bibel 1905", lang = "de", language = "Deutsch"),
        Translation(translationId = "LUTDE", name = "Luther-Bibel 1545 (heutige Schreibung)", lang = "de", language = "Deutsch"),
        Translation(translationId = "CUVZH", name = "和合本 (1919)", lang = "zh", language = "中文"),
        Translation(translationId = "KORRV", name = "개역한글", lang = "ko", language = "한국어"),
        Translation(translationId = "KOUGO", name = "口語訳 (1955)", lang = "ja", language = "日本語"),
        Translation(translationId = "SYNRU", name = "Синодальный перевод", lang = "ru", language = "Русский"),
        Translation(translationId = "ABTL", name = "Ang Biblia (1905)", lang = "tl", language = "Tagalog"),
        Translation(translationId = "VIET", name = "Kinh Thánh (1934)", lang = "vi", language = "Tiếng Việt"),
        Translation(translationId = "SVNL", name = "Statenvertaling", lang = "nl", language = "Nederlands"),
        Translation(translationId = "GDAPL", name = "Biblia Gdańska (1881)", lang = "pl", language = "Polski"),
        Translation(translationId = "KARHU", name = "Károli Biblia (1908)", lang = "hu", language = "Magyar"),
        Translation(translationId = "BKRCS", name = "Bible kralická", lang = "cs", language = "Čeština"),
        Translation(translationId = "SVSE", name = "Bibeln 1917", lang = "sv", language = "Svenska"),
        Translation(translationId = "VAMEL", name = "Βάμβας (1850)", lang = "el", language = "Ελληνικά"),
        Translation(translationId = "CORRO", name = "Cornilescu (1924)", lang = "ro", language = "Română"),
        Translation(translationId = "IRVHI", name = "\u0907\u0902\u0921\u093f\u092f\u0928 \u0930\u093f\u0935\u093e\u0907\u091c\u094d\u0921 \u0935\u0930\u094d\u091c\u0928", lang = "hi", language = "\u0939\u093f\u0928\u094d\u0926\u0940", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVBN", name = "\u0987\u09a8\u09cd\u09a1\u09bf\u09af\u09bc\u09be\u09a8 \u09b0\u09bf\u09ad\u09be\u0987\u099c\u09a1 \u09ad\u09be\u09b0\u09cd\u09b8\u09a8", lang = "bn", language = "\u09ac\u09be\u0982\u09b2\u09be", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVTA", name = "\u0b87\u0ba8\u0bcd\u0ba4\u0bbf\u0baf\u0ba9\u0bcd \u0bb0\u0bbf\u0bb5\u0bc8\u0bb8\u0bcd\u0b9f\u0bc1 \u0bb5\u0bc6\u0bb0\u0bcd\u0bb7\u0ba9\u0bcd", lang = "ta", language = "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVTE", name = "\u0c07\u0c02\u0c21\u0c3f\u0c2f\u0c28\u0c4d \u0c30\u0c3f\u0c35\u0c48\u0c1c\u0c4d\u0c21\u0c4d \u0c35\u0c46\u0c30\u0c4d\u0c37\u0c28\u0c4d", lang = "te", language = "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVMR", name = "\u0907\u0902\u0921\u093f\u092f\u0928 \u0930\u093f\u0935\u093e\u0907\u091c\u094d\u0921 \u0935\u0930\u094d\u091c\u0928", lang = "mr", language = "\u092e\u0930\u093e\u0920\u0940", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVGU", name = "\u0a87\u0aa8\u0acd\u0aa1\u0abf\u0aaf\u0aa8 \u0ab0\u0abf\u0ab5\u0abe\u0a87\u0a9d\u0acd\u0aa1 \u0ab5\u0ab0\u0acd\u0a9d\u0aa8", lang = "gu", language = "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVKN", name = "\u0c87\u0c82\u0ca1\u0cbf\u0caf\u0ca8\u0ccd \u0cb0\u0cbf\u0cb5\u0cc8\u0cb8\u0ccd\u0ca1\u0ccd \u0cb5\u0cb0\u0ccd\u0cb7\u0ca8\u0ccd", lang = "kn", language = "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVML", name = "\u0d07\u0d28\u0d4d\u0d24\u0d4d\u0d2f\u0d7b \u0d31\u0d3f\u0d35\u0d48\u0d38\u0d4d\u0d21\u0d4d \u0d35\u0d47\u0d7c\u0d37\u0d7b", lang = "ml", language = "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "IRVPA", name = "\u0a07\u0a70\u0a21\u0a40\u0a05\u0a28 \u0a30\u0a40\u0a35\u0a3e\u0a08\u0a1c\u0a3c\u0a21 \u0a35\u0a30\u0a1c\u0a3c\u0a28", lang = "pa", language = "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40", attribution = "Indian Revised Version, CC BY-SA 4.0 (Bridge Connectivity Solutions)"),
        Translation(translationId = "TWIAK", name = "Twi Kronkron Asɛm (Akuapem)", lang = "ak", language = "Twi (Akuapem)", attribution = "Biblica® Open Akuapem Twi Contemporary Bible, CC BY-SA 4.0 (Biblica, Inc.)"),
        Translation(translationId = "EWEGH", name = "Ŋɔŋlɔ Kɔkɔe (Ewe)", lang = "ee", language = "Eʋegbe", attribution = "Biblica® Open Ewe Contemporary Scriptures, CC BY-SA 4.0 (Biblica, Inc.)"),
        Translation(translationId = "VNPUK", name = "Біблія Відкрита (НЗ і Псалми)", lang = "uk", language = "Українська", attribution = "Biblica® Open New Ukrainian Translation, CC BY-SA 4.0 (Biblica, Inc.)"),
    )

    /**
     * Applied after NFD decomposition, where "é" becomes "e" followed by a combining accent;
     * removing these marks leaves the bare letter.
     */
    val combiningMarks = Regex("\\p{M}+")

    /**
     * Matches each run of characters that is not a letter or digit; `normalizeKey` deletes these
     * runs and `normalizeSpaced` turns each one into a single space.
     */
    val nonAlphanumeric = Regex("[^\\p{L}\\p{N}]+")

    /** Common abbreviations mapped to the English book names. */
    val bookAbbreviations: Map<String, String> = mapOf(
        "gn" to "Genesis",
        "dt" to "Deuteronomy",
        "jdg" to "Judges",
        "jgs" to "Judges",
        "ps" to "Psalms",
        "psa" to "Psalms",
        "pss" to "Psalms",
        "prv" to "Proverbs",
        "eccl" to "Ecclesiastes",
        "qoh" to "Ecclesiastes",
        "sg" to "Song of Solomon",
        "sos" to "Song of Solomon",
        "mt" to "Matthew",
        "mk" to "Mark",
        "mrk" to "Mark",
        "lk" to "Luke",
        "jn" to "John",
        "jhn" to "John",
        "rm" to "Romans",
        "rom" to "Romans",
        "1jn" to "1 John",
        "2jn" to "2 John",
        "3jn" to "3 John",
        "phm" to "Philemon",
        "jas" to "James",
        "jm" to "James",
        "rv" to "Revelation",
        "rev" to "Revelation",
    )

    /**
     * Serializes `loadBible`, so two concurrent calls for the same code load once; the second
     * waits and then finds the result in `cachedBible`.
     */
    val loadMutex = Mutex()

    /**
     * Blocks the calling thread for up to 15 s to connect and 60 s between reads, and holds the
     * whole body in memory; callers need to run it off the main thread.
     */
    @JvmStatic fun downloadBytes(url: String): ByteArray {
        val c = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15000
            readTimeout = 60000
        }
        try {
            // Any status other than 200 throws `IllegalStateException` through `error`; the
            // `finally` disconnects on both success and failure.
            if (c.responseCode != HttpURLConnection.HTTP_OK) error("HTTP ${c.responseCode}")
            return c.inputStream.use { it.readBytes() }
        } finally {
            c.disconnect()
        }
    }

    /** Picks a translation for the language code, preferring a Catholic one when asked for. */
    fun defaultTranslation(languageCode: String, translations: List<Translation>, catholic: Boolean): String {
        // `Locale.ROOT` keeps locale rules, such as Turkish dotted i, from changing the code;
        // "fil" and "tw" are mapped to the catalogue's "tl" and "ak".
        var code = languageCode.lowercase(Locale.ROOT)
        if (code == "fil") {
            code = "tl"
        } else if (code == "tw") {
            code = "ak"
        }
        // Example with `catholic` true: "FR" matches JNDFR and CRAMP, so CRAMP is picked; with it
        // false, JNDFR is picked. "de" with `catholic` true has no Catholic entry, so ELBDE is
        // picked; an unmatched code falls through to "DRC" or "KJV".
        val matches = translations.filter { it.lang == code }
        var pick: Translation? = if (catholic) matches.firstOrNull { it.catholic } else null
        if (pick == null) {
            // The plain `firstOrNull()` is reached only when every match is Catholic and a
            // non-Catholic pick was wanted.
            pick = matches.firstOrNull { !it.catholic } ?: matches.firstOrNull()
        }
        return pick?.translationId ?: if (catholic) "DRC" else "KJV"
    }

    /**
     * The result of `mkdirs` is ignored, so the directory is returned even if it could not be
     * created.
     */
    @JvmStatic fun getBibleDir(context: Context): File {
        val dir = File(context.filesDir, "bible")
        dir.mkdirs()
        return dir
    }

    /** Strips accents, case and every non-letter, non-digit character. */
    fun normalizeKey(text: String): String {
        // Example: "1 Jn." becomes "1jn" and "Ésaïe" becomes "esaie", the same form as the keys of
        // `bookAbbreviations`.
        val decomposed = Normalizer.normalize(text, Normalizer.Form.NFD)
        val stripped = combiningMarks.replace(decomposed, "").lowercase(Locale.ROOT)
        return nonAlphanumeric.replace(stripped, "")
    }

    /** Like [normalizeKey] but keeps single spaces between words and pads both ends with a space. */
    fun normalizeSpaced(text: String): String {
        val decomposed = Normalizer.normalize(text, Normalizer.Form.NFD)
        val stripped = combiningMarks.replace(decomposed, "").lowercase(Locale.ROOT)
        // Example: "Song of-Solomon!" becomes " song of solomon "; the padding lets a padded term
        // such as " of " be found with `contains` only at word boundaries.
        return " " + nonAlphanumeric.replace(stripped, " ").trim() + " "
    }

    fun allTranslations(): List<Translation> = translations

    /** Keeps only the last entry for each verse, in the original order. */
    fun latestPerVerse(highlights: ArrayList<Highlight>): List<Highlight> {
        // With fewer than two entries there can be no duplicates, so the same list instance is
        // returned.
        if (highlights.size < 2) return highlights
        val seen = HashSet<String>()
        val kept = ArrayList<Highlight>()
        // Walking backwards makes the first sighting of each key its last occurrence, and
        // reversing `kept` restores order. Example: [A1, B, A2] gives kept [A2, B], returned as
        // [B, A2].
        for (highlight in highlights.asReversed()) {
            if (seen.add(highlight.toKey())) kept.add(highlight)
        }
        return kept.asReversed()
    }

    /** Distinct (language code, language name) pairs of the given translations. */
    fun languages(translations: List<Translation>): ArrayList<Pair<String?, String?>> {
        // Duplicates are decided by language code alone, so the first name listed for a code wins,
        // and all null codes collapse into one entry.
        val pairs = ArrayList<Pair<String?, String?>>(translations.size)
        for (translation in translations) {
            pairs.add(translation.lang to translation.language)
        }
        val seen = HashSet<String?>()
        val result = ArrayList<Pair<String?, String?>>()
        for (pair in pairs) {
            if (seen.add(pair.first)) result.add(pair)
        }
        return result
    }

    /** Reads at most 1000 stored highlights; malformed input yields an empty list. */
    fun parseHighlights(json: String?): List<Highlight> {
        return try {
            // A null input reads as an empty array; text that is not a JSON array throws and is
            // caught below, giving an empty list.
            val array = JSONArray(json ?: "[]")
            val result = ArrayList<Highlight>()
            // Reads at most the first 1000 entries, the same cap that `serializeHighlights`
            // writes; non-object elements are skipped.
            for (index in 0 until minOf(array.length(), 1000)) {
                val obj = array.optJSONObject(index)
                var highlight: Highlight? = null
                if (obj != null) {
                    // A missing or unknown color name falls back to `GOLD`.
                    val color = ThemeColor.values().firstOrNull { it.name == obj.optString("k") }
                        ?: ThemeColor.GOLD
                    val book = obj.optString("b")
                    val chapter = obj.optInt("c")
                    val verse = obj.optInt("v")
                    // `optInt` gives 0 for a missing field, so an entry without a chapter or verse
                    // is dropped along with any entry that has a blank book.
                    if (!book.isBlank() && chapter > 0 && verse > 0) {
                        val text = obj.optString("t")
                        // Missing fields default to "KJV" for the translation, an empty string for
                        // text and note, and 0 for the saved time.
                        val translation = obj.optString("tr", "KJV")
                        val savedAt = obj.optLong("at")
                        val note = obj.optString("n")
                        val noteOnly = obj.optInt("o") == 1
                        val parsed = Highlight(book, chapter, verse, color, text, translation, savedAt, note, noteOnly)
                        // A note-only entry with a blank note carries nothing to show, so it is
                        // dropped.
                        if (!noteOnly || !note.isBlank()) {
                            highlight = parsed
                        }
                    }
                }
                if (highlight != null) {
                    result.add(highlight)
                }
            }
            // When several stored entries refer to the same verse, only the last one survives.
            latestPerVerse(result)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Parses input like "John 3:16", "1 Jn 3" or "Ps 23.1" against the books of the loaded translation. */
    fun parseReference(bible: BookIndex, input: String): BookRef? {
        // Group 1 is an optional 1–3 prefix followed by letters, spaces or dots; group 2 is the
        // chapter; group 3 is an optional verse after ':', '.', ',' or whitespace. Example: "Ps
        // 23.1" gives "Ps", "23" and "1". The regex is compiled on every call.
        val match = Regex("^\\s*([1-3]?\\s*[\\p{L}][\\p{L} .]*?)\\.?\\s*(\\d{1,3})(?:\\s*[:.,\\s]\\s*(\\d{1,3}))?\\s*\$")
            .find(input) ?: return null
        // A book part shorter than two characters after normalization, such as "J", is rejected.
        val typed = normalizeKey(match.groupValues[1]).takeIf { it.length >= 2 } ?: return null
        val bookNames = bible.books.map { it.first }
        // Each book gets three keys to match against: its index name and the two names that
        // `resolveName` returns for false and true.
        val aliases = bookNames.map { book ->
            book to listOf(
                normalizeKey(book),
                normalizeKey(bible.resolveName(book, false)),
                normalizeKey(bible.resolveName(book, true))
            )
        }
        // Lookup order is an exact key match, then the abbreviation table (used only if the loaded
        // index has that book), then the first book in index order with a key starting with the
        // typed text. Example: "1 Jn 3" gives "1jn", which resolves through the table to "1 John"
        // if no key matches it exactly.
        val book = aliases.firstOrNull { typed in it.second }?.first
            ?: bookAbbreviations[typed]?.takeIf { it in bookNames }
            ?: aliases.firstOrNull { alias -> alias.second.any { it.startsWith(typed) } }?.first
            ?: return null
        val chapter = match.groupValues[2].toInt()
        // A chapter outside the loaded book makes the whole reference fail.
        if (chapter < 1 || chapter > bible.chapterCount(book)) return null
        // An out-of-range verse does not fail the parse; the reference is returned with a null
        // verse.
        val verse = match.groupValues[3].toIntOrNull()
            ?.takeIf { it >= 1 && it <= bible.chapter(chapter, book).size }
        return BookRef(book, chapter, verse)
    }

    fun psalmNumberingNote(translationId: String, book: String): String? {
        // Only the "Psalms" book name and the two translations below get a note; every other pair
        // returns null.
        if (book == "Psalms") {
            if (translationId == "DRC") {
                return "The Douay-Rheims numbers most Psalms one lower (Psalm 23 here is Psalm 22)."
            } else if (translationId == "SYNRU") {
                return "\u0412 \u0421\u0438\u043d\u043e\u0434\u0430\u043b\u044c\u043d\u043e\u043c \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0435 \u0431\u043e\u043b\u044c\u0448\u0438\u043d\u0441\u0442\u0432\u043e \u043f\u0441\u0430\u043b\u043c\u043e\u0432 \u0438\u043c\u0435\u044e\u0442 \u043d\u043e\u043c\u0435\u0440 \u043d\u0430 \u043e\u0434\u0438\u043d \u043c\u0435\u043d\u044c\u0448\u0435 (\u041f\u0441\u0430\u043b\u043e\u043c 23 \u0437\u0434\u0435\u0441\u044c \u2014 \u041f\u0441\u0430\u043b\u043e\u043c 22)."
            }
        }
        return null
    }

    fun serializeHighlights(highlights: List<Highlight>): String {
        val array = JSONArray()
        // Stores at most 1000 entries, truncating text to 600 characters and notes to 2000, under
        // the same keys `parseHighlights` reads.
        for (highlight in highlights.take(1000)) {
            val obj = JSONObject().put("b", highlight.book).put("c", highlight.chapter).put("v", highlight.verse)
                .put("k", highlight.color.name).put("t", highlight.text.take(600)).put("tr", highlight.translation)
                .put("at", highlight.date).put("n", highlight.note.take(2000))
            // "o" is written only for note-only entries, since the parser treats a missing "o" as
            // false.
            if (highlight.noteOnly) {
                obj.put("o", 1)
            }
            array.put(obj)
        }
        return array.toString()
    }

    /**
     * Sets the note on a verse. A verse without an entry gets a note-only entry; clearing the note
     * of a note-only entry removes it.
     */
    fun upsertNote(
        highlights: List<Highlight>,
        book: String,
        chapter: Int,
        verse: Int,
        text: String,
        translation: String,
        note: String,
        savedAt: Long
    ): List<Highlight> {
        // Trimmed and capped at 2000 characters, matching the cap in `serializeHighlights`.
        val cleanNote = note.trim().take(2000)
        // An existing entry is found only if `toKey()` yields exactly this "book|chapter|verse"
        // form.
        val key = "$book|$chapter|$verse"
        val existing = highlights.firstOrNull { it.toKey() == key }
        val others = highlights.filter { it.toKey() != key }
        // Example: with no entry and note "hi", a GOLD note-only entry is appended at the end. An
        // existing highlight gets the note in place through `Highlight.copy`, keeping its
        // position. A note-only entry whose note is cleared is dropped.
        return when {
            existing == null && cleanNote.isBlank() -> highlights
            existing == null -> others + Highlight(book, chapter, verse, ThemeColor.GOLD, text, translation, savedAt, cleanNote, true)
            !existing.noteOnly || !cleanNote.isBlank() -> highlights.map { if (it.toKey() == key) Highlight.copy(it, cleanNote, false, 256) else it }
            else -> others
        }
    }

    /** Returns the cached translation when it matches, else loads it on the IO dispatcher; guarded by [loadMutex]. */
    suspend fun loadBible(context: Context, code: String): BookIndex {
        // The `return it` inside `let` returns from `loadBible` itself, and `withLock` still
        // releases the mutex on that exit.
        return loadMutex.withLock {
            cachedBible?.let { if (it.code == code) return it }
            // The cache is replaced only after the loader returns; if it throws, the previous
            // `cachedBible` stays and the exception reaches the caller.
            withContext(Dispatchers.IO) {
                val index = bibleTranslationLoader(context, code)
                cachedBible = index
                index
            }
        }
    }

}
