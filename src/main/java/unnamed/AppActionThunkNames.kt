// The names AppActionThunk's session library (mode 27) calls: the narrator by mood, and a bundled prayer of MeditationSessions.
package unnamed

/** The narrator voices the prayer sessions pick by category. */
object NarratorMoods {
    val night = Narrator.NIGHT
    val bright = Narrator.BRIGHT
    val standard = Narrator.STANDARD
    val calm = Narrator.CALM
}

/** One bundled prayer: its length in seconds, id, title, spoken script and category ("Morning", "Sleep", ...). */
class SessionEntry(
    @JvmField val seconds: Int,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val script: String,
    @JvmField val category: String,
)
