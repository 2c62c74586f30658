// The profile's cycle goal and the cycle prediction's fields as the partner's daily tip (ProgramRecordSaver) reads them; in their own package because UserProfile.mode means the cycle mode in package unnamed, so ProgramRecordSaver imports these by name.
package unnamed.partnertip

import unnamed.CycleGoal
import unnamed.CyclePrediction
import unnamed.UserProfile

/** What the user tracks the cycle for (PREGNANT and POSTPARTUM pause predictions). */
val UserProfile.mode: CycleGoal get() = cycleGoal

/** Days until the next period, which the tip shares as daysToPeriod. */
val CyclePrediction.dayNumber: Int get() = daysUntil

/** The predicted ovulation date, which CycleCalculator.classifyDay refines. */
val CyclePrediction.date: String? get() = ovulation

/** The date of CycleCalculator.classifyDay's (date, method) pair. */
val Pair<*, *>.date: String? get() = first as String?
