package unnamed

/**
 * One entry of the baby log, as CareStrings.parseEntries reads it: its id, the baby (blank for a
 * pump entry, which counts for every baby), the kind, start and end in epoch millis (end 0 while a
 * sleep runs), the seconds on each breast, the side fed from, the volume in ml (for a pump the
 * left side, with the right side apart), the bottle's contents, the diaper kind (0 for none), the
 * growth measures in grams and millimetres, and the note.
 */
data class BabyEvent(
    @JvmField val id: String,
    @JvmField val babyId: String,
    @JvmField val type: EventType,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val leftSeconds: Int,
    @JvmField val rightSeconds: Int,
    @JvmField val side: Side?,
    @JvmField val volumeMl: Int,
    @JvmField val rightVolumeMl: Int,
    @JvmField val feedingType: FeedingType?,
    @JvmField val diaperType: Int,
    @JvmField val weightGrams: Int,
    @JvmField val lengthMm: Int,
    @JvmField val headMm: Int,
    @JvmField val notes: String,
)
