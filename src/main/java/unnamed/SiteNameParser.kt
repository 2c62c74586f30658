package unnamed

/** Reads a site name as the site-block lists keep it (ButtonActionHandler's allow and block inputs). */
object SiteNameParser {
    /** The host of what was typed, as the site lists keep hosts (HostUtils.normalizeHost); null when it is not a site name. */
    @JvmStatic
    fun mapKey(input: String?): String? = HostUtils.normalizeHost(input.orEmpty())
}
