package unnamed

/**
 * One day of the body log (BODY_DAYS), as InsightEngine2.parseLog reads it: the date, the four
 * scores 1..5 (0 when not logged), the flare flag, the symptom tags, hot flashes and walk minutes
 * (-1 when not logged), whether the medication was taken (null when unanswered) and the note.
 */
data class DailyCheck(
    @JvmField val date: String,
    @JvmField val energy: Int,
    @JvmField val pain: Int,
    @JvmField val sleep: Int,
    @JvmField val mood: Int,
    @JvmField val flagged: Boolean,
    @JvmField val symptoms: Set<String>,
    @JvmField val hotFlashes: Int,
    @JvmField val walkMinutes: Int,
    @JvmField val medicationTaken: Boolean?,
    @JvmField val note: String,
) {
    /** True when any score, the flare flag, a symptom or a note was logged for the day. */
    fun hasActivity(): Boolean =
        energy > 0 || pain > 0 || sleep > 0 || mood > 0 || flagged || symptoms.isNotEmpty() || note.isNotBlank()

    /** The same day with [note] in place of its note. */
    fun withNote(note: String): DailyCheck = copy(note = note)
}
