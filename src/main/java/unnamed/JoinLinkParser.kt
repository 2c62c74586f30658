package unnamed

import android.net.Uri

/**
 * Invite links: https://faithwalk.example/join?c=CODE (or alvalio://join?c=CODE), with &t=KIND for
 * codes that carry no kind prefix, and the in-app route "join?c=CODE&t=KIND" they open.
 */
object JoinLinkParser {
    /** Kinds a code names itself by its prefix, as in "HABIT-7KQ2M9XPRT". */
    private val prefixKinds = setOf("FAITH", "HABIT", "RELAY", "CHURCH", "READ", "CIRCLE", "LINK", "PAIR")

    /** Kinds whose codes have no prefix, so the link names them. */
    private val namedKinds = setOf("baby", "safety")

    /** A code with its kind, or null when the code is blank, malformed or of no known kind. */
    fun createJoinLink(kind: String?, code: String?): ParsedCode? {
        val c = code?.trim().orEmpty()
        if (c.isEmpty() || c.length > 200 || !c.all { it.isLetterOrDigit() || it == '-' || it == '_' }) return null
        if (kind != null) {
            return if (kind in namedKinds || kind in prefixKinds) ParsedCode(kind, c) else null
        }
        val prefix = c.substringBefore('-', "").uppercase()
        // A prefix alone ("HABIT-") is no code.
        return if (prefix in prefixKinds && c.length > prefix.length + 1) ParsedCode(prefix, c) else null
    }

    /** Reads c and t from a link's encoded query. */
    fun parse(encodedQuery: String): ParsedCode? {
        val uri = Uri.parse("alvalio://join?$encodedQuery")
        return createJoinLink(uri.getQueryParameter("t"), uri.getQueryParameter("c"))
    }

    /** The code of a pasted or scanned invite link, web or app form; null for anything else. */
    fun parseJoinLink(input: String): ParsedCode? {
        val uri = runCatching { Uri.parse(input.trim()) }.getOrNull() ?: return null
        val scheme = uri.scheme ?: return null
        val web = scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("faithwalk.example", ignoreCase = true) &&
            (uri.path == "/join" || uri.path == "/join/")
        val app = scheme.equals("alvalio", ignoreCase = true) &&
            uri.host.equals("join", ignoreCase = true) &&
            (uri.path.isNullOrEmpty() || uri.path == "/")
        if (!web && !app) return null
        return uri.encodedQuery?.let { parse(it) }
    }

    /** The in-app route that opens the join screen for [link]. */
    fun toRoute(link: ParsedCode): String =
        "join?c=" + Uri.encode(link.code) + "&t=" + Uri.encode(link.kind)

    fun buildJoinLink(link: ParsedCode): String = toRoute(link)

    /** The web link to share for [code]; [kind] is added for codes that carry no prefix. */
    fun buildJoinUrl(code: String, kind: String?): String =
        "https://faithwalk.example/join?c=" + Uri.encode(code) + (kind?.let { "&t=" + Uri.encode(it) } ?: "")
}
