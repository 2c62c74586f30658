// Small app classes that the Java core (WellnessContent, PeriodReminders) and its Kotlin neighbours call by these names.
package unnamed

/** A selection key shown as an icon (emoji or short mark) and a label (WellnessContent.resolveSelection). */
data class IconLabel(@JvmField val icon: String, @JvmField val label: String)

/** One vitality pillar of the Learn tab: title, emoji, a short body and its points (WellnessContent.healthTopics). */
data class HealthPillar(
    @JvmField val title: String,
    @JvmField val emoji: String,
    @JvmField val body: String,
    @JvmField val points: List<String>,
)

/** One logged change of a period product: when, which product, and the fullness chosen ("" if none). */
data class ProductLog(@JvmField val atMillis: Long, @JvmField val product: String, @JvmField val volume: String)

/**
 * The period products the reminders know, by stored key. Cups and discs are vessels: they are
 * emptied rather than changed and may stay in longer (12 h against 8 h).
 */
object CycleChanges {
    @JvmField
    val ALL: List<String> = listOf("pad", "tampon", "cup", "disc", "underwear")

    /** The reminder intervals offered, in hours. */
    @JvmField
    val frequencyOptions: List<Int> = listOf(2, 3, 4, 6, 8, 10, 12)

    @JvmStatic
    fun isVessel(p: String): Boolean = p == "cup" || p == "disc"

    @JvmStatic
    fun name(p: String): String = when (p) {
        "pad" -> "Pad"
        "tampon" -> "Tampon"
        "cup" -> "Cup"
        "disc" -> "Disc"
        else -> "Period underwear"
    }

    @JvmStatic
    fun emoji(p: String): String = when (p) {
        "pad" -> "\uD83E\uDE78"
        "tampon" -> "\uD83C\uDF38"
        "cup", "disc" -> "\uD83E\uDD64"
        else -> "\uD83E\uDE72"
    }
}
