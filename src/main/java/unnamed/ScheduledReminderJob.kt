/*
 * Waits the given minutes, starts haptics for a bounded tail before the end, and ends playback 300
 * ms after that tail.
 */
package unnamed

import kotlinx.coroutines.delay

class ScheduledReminderJob(private val minutes: Int) {
    suspend fun run() {
        val total = minutes * 60_000L
        val tail = MathUtils.bounded(60_000L, total)
        delay(total - tail)
        PlaybackController.haptics.play(tail)
        delay(tail + 300L)
        PlaybackController.onPlaybackEnded()
    }
}
