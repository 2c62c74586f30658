// MultiCaseAction's session and check-in timer actions (kinds 6 to 9 of MultiCaseFunction, which no live caller constructs: kind 7 only from DelayedPostContinuation, which nothing constructs) with their dispatch lines out of MultiCaseFunction.kt: they name classes and fields no file declares (BlockSession, ButtonSpec, the blocker state's session) and can't compile.
package unnamed

import kotlin.math.max

object MultiCaseActionUnreached {
    fun extendSessionEnd(state: BlockerState, time: Long): BlockerState {
        val session = state.session
        return if (session != null) {
            // max keeps the session end from moving earlier.
            state.copy(session = session.copy(end = max(session.end, time)))
        } else {
            state
        }
    }

    fun extendSession(session: BlockSession, time: Long): BlockSession =
        session.copy(minimumEnd = max(session.minimumEnd, time), end = max(session.end, time))

    fun markOverdue(spec: ButtonSpec, time: Long): ButtonSpec =
        spec.copy(targetTime = 0L, warningShown = false, overdue = true, overdueAt = time)

    fun scheduleAt(spec: ButtonSpec, time: Long): ButtonSpec =
        spec.copy(targetTime = time, warningShown = false)

    /** MultiCaseFunction's dispatch of the kinds above. */
    fun dispatch(kind: Int, p1: Any?, value: Long): Any? = when (kind) {
        6 -> MultiCaseAction.extendSessionEnd(p1 as BlockerState, value)
        7 -> MultiCaseAction.extendSession(p1 as BlockSession, value)
        8 -> MultiCaseAction.markOverdue(p1 as ButtonSpec, value)
        9 -> MultiCaseAction.scheduleAt(p1 as ButtonSpec, value)
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
