package unnamed

/**
 * The language the user picks for the app, saved by code ("lang" in the "hs_lang" preferences).
 * SYSTEM follows the device's language; the order is relied on (LanguageManager.setLanguage maps
 * ordinal 0 to the device language, 1 to English and 2 to Spanish).
 */
enum class LanguageOption(@JvmField val code: String) {
    SYSTEM("system"),
    ENGLISH("en"),
    SPANISH("es");

    companion object {
        /** Every option, in order, for finding a saved code. */
        @JvmField
        val options: List<LanguageOption> = entries
    }
}
