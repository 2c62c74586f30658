package unnamed

/*
 * Kotlin names for app content and data classes that some files call by another name.
 */

/** The exercise figure's joints, which the pose tables call anchors. */
typealias BodyJoint = Anchor

/** A baby-log entry, as BabyLogRepository.addEntry takes it. */
typealias CareEntry = BabyEvent
