package unnamed

/*
 * Kotlin names for baby-log and wake-alarm classes that some files call by another name.
 */

/** The baby log's stored state, as ShareSession applies the family's ops to it. */
typealias BabyLog = BabyState

/** The side of a breastfeed, as the baby-log import reads it. */
typealias BreastSide = Side

/** The wake-up alarm's styles, as the alarm screen lists them. */
typealias WakeMode = WakeStyle

/** The kinds of baby-log entries, as the new-parent check-in counts night feeds and wake-ups. */
typealias BabyEventType = EventType
