package unnamed

import java.util.Locale

/** Reads a site name as the site-block lists keep it (ButtonActionHandler's allow and block inputs). */
object SiteNameParser {
    private val SITE = Regex("^[a-z0-9-]+(\\.[a-z0-9-]+)+$")

    /**
     * The host of what was typed, lower case, without a scheme, path or port; null when it is not a
     * site name (example.com, https://m.example.com/page).
     */
    @JvmStatic
    fun mapKey(input: String?): String? {
        val host = input.orEmpty().trim().lowercase(Locale.ROOT).substringAfter("://").substringBefore('/').substringBefore(':')
        return if (SITE.matches(host)) host else null
    }
}
