package unnamed

/**
 * One entry of the baby log, as CareStrings.parseEntries reads it: its id, the baby (blank for a
 * pump entry, which counts for every baby), the kind, start and end in epoch millis (end 0 while a
 * sleep runs), the seconds on each breast, the side fed from, the volume in ml (for a pump the
 * left side, with the right side apart), the bottle's contents, the diaper kind (0 for none), the
 * growth measures in grams and millimetres, and the note. A field an entry leaves out is 0, null
 * or empty, as parseEntries reads a shorter record.
 */
data class BabyEvent(
    @JvmField val id: String,
    @JvmField val babyId: String,
    @JvmField val type: EventType,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long = 0L,
    @JvmField val leftSeconds: Int = 0,
    @JvmField val rightSeconds: Int = 0,
    @JvmField val side: Side? = null,
    @JvmField val volumeMl: Int = 0,
    @JvmField val rightVolumeMl: Int = 0,
    @JvmField val feedingType: FeedingType? = null,
    @JvmField val diaperType: Int = 0,
    @JvmField val weightGrams: Int = 0,
    @JvmField val lengthMm: Int = 0,
    @JvmField val headMm: Int = 0,
    @JvmField val notes: String = "",
)
