/*
 * Holds a whole-word, case-insensitive pattern of religious terms, a composition local with a
 * default pad label, and a helper that picks a narrator label by journey mode.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf
import java.util.regex.Pattern

object ReligiousWordFilter {
    /**
     * The word boundaries stop partial matches, so "prayerful" does not match. "disciples?" covers
     * both the singular and the plural. UNICODE_CASE extends case folding beyond ASCII.
     */
    private val WORDS: Pattern? = Pattern.compile(
        "\\b(god|gods|lord|jesus|christ|christian|christians|holy|pray|prayer|prayers|praying|prayed"
                + "|psalm|psalms|proverbs|scripture|scriptures|bible|biblical|amen|spirit|gospel|church"
                + "|churches|sermon|worship|bless|blessed|blessing|blessings|heaven|heavenly|faith"
                + "|faithful|savior|saviour|salvation|sin|sins|sinful|repent|repentance|temple"
                + "|angel|angels|devotional|devotion|verse|verses|hallelujah|praise|grace"
                + "|lord's|father in|emmaus|sabbath|disciples?|apostle|paul|peter|david|moses)\\b",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )

    val LocalSoftPadLabel = compositionLocalOf { "Your soft pad" }

    /**
     * Example: PAD outside faith mode gives "Soft pad". Any other narrator, or PAD in faith mode,
     * gives its own label.
     */
    fun labelFor(ro: Narrator, p: JourneyMode): String =
        if (ro == Narrator.PAD && !p.isFaith()) "Soft pad" else ro.label
}
