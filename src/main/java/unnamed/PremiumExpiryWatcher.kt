package unnamed

import unnamed.Clock2.now as nowMillis
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits [doc] immediately, then waits until the later of its premium expiry and the
 * plan end from [EntitlementDoc.planEnds] has passed and emits it again, repeating while
 * that end lies in the future and less than 60 days away.
 */
fun premiumExpiryWatcher(doc: EntitlementDoc?): Flow<EntitlementDoc?> = flow {
    emit(doc)
    while (true) {
        val now = nowMillis()
        // A null doc or missing values count as 0, which makes end <= now and stops the flow after
        // the first emit.
        val end = maxOf(doc?.premiumExpiresAt ?: 0L, doc?.planEnds()?.maxEndAbove(now) ?: 0L)
        // Stop when nothing ends in the future or the end is 60 days or more away
        if (end <= now || end - now >= 60L * 86_400_000L) return@flow
        delay(end - now + 1_000L) // 1s slack so the boundary has genuinely passed
        emit(doc)
    }
}
