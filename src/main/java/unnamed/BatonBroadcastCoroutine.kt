/*
 * Coroutine body that sends each message in ReminderSender.MESSAGES to target in order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BatonBroadcastCoroutine(
    val target: AudioSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (message in ReminderSender.MESSAGES) {
            ReminderSender.sendReminder(target, message)
            // The pause suspends rather than blocks, and cancelling the coroutine stops the loop
            // here.
            delay(500L)
        }
    }
}
