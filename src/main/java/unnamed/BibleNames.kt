package unnamed

// Names that the Bible reader's files (BibleRepository, the Bible loaders) use for classes the app
// declares under other names.

/** A Bible translation: id, name, download file, size, checksum, language and attribution. */
typealias Translation = ItemRecord

/**
 * Builds a [Translation] the way the built-in list names them; the defaults are those of
 * ItemRecord's default-argument constructor (no file yet, English, no attribution, not Catholic).
 */
fun Translation(
    translationId: String,
    name: String,
    lang: String = "en",
    language: String = "English",
    attribution: String = "",
    catholic: Boolean = false,
): Translation = ItemRecord(translationId, name, lang, language, attribution, catholic, 0)

