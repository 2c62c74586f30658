package unnamed

/**
 * The steps a synced day count adds over the stored one (RecoveryInsights.minutesAboveBaseline),
 * as MultiActionFunction (format) and MultiCaseAction (DateMath.shift) call it.
 */
object StepCredit {
    fun format(stored: Int, synced: Long?): Int = RecoveryInsights.minutesAboveBaseline(stored, synced)

    fun shift(stored: Int, synced: Long): Int = RecoveryInsights.minutesAboveBaseline(stored, synced)
}
