package unnamed

/**
 * The app's texts in the user's language. The code writes every text in English; while the
 * language (LanguageManager.currentLanguage) is Spanish, each text is looked up in the Spanish
 * table (LanguageManager.translations, loaded from assets/i18n/es.json), and texts the table does
 * not cover stay in English. Results are kept in LanguageManager.cache, so a text is translated
 * once per process. In English the text comes back as it is.
 *
 * The callers name the lookup by several verbs (get, localize, resolve, of, ...); each does the
 * same as translate.
 */
object StringResources {

    @JvmStatic
    fun translate(text: String): String {
        if (!LanguageManager.isSpanish()) return text
        var table = LanguageManager.translations
        if (table == null) {
            // setLanguage loads the table when it switches to Spanish; load it here if that has
            // not happened yet (the context is known once setLanguage has run).
            val context = LanguageManager.appContext ?: return text
            LanguageManager.INSTANCE.loadTranslations(context)
            table = LanguageManager.translations ?: return text
        }
        val cached = LanguageManager.cache[text]
        if (cached is String) return cached
        val translated = table.translate(0, text)
        LanguageManager.cache[text] = translated
        return translated
    }

    @JvmStatic
    fun get(text: String): String = translate(text)

    @JvmStatic
    fun localize(text: String): String = translate(text)

    @JvmStatic
    fun resolve(text: String): String = translate(text)

    @JvmStatic
    fun of(text: String): String = translate(text)

    @JvmStatic
    fun localized(text: String): String = translate(text)

    @JvmStatic
    fun getString(text: String): String = translate(text)

    @JvmStatic
    fun getLabel(text: String): String = translate(text)

    /** The key of a spoken clip: the text as it reads in the current language. */
    @JvmStatic
    fun toKey(text: String): String = translate(text)
}
