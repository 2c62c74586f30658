/*
 * Polls a video player controller once a second in a loop that has no exit of its own. Each pass
 * skips released controllers and re-prepares a player that is still not ready after 7 seconds. It
 * calls applyPlayState when a player that should be auto-playing is not playing. It then picks an
 * action code from retryCount and how long the controller has been stable. The chosen branch can
 * bump retryCount and reset createdAt, so those controller fields carry state between passes.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay

suspend fun runMediaPlayerWatchdog(controller: VideoPlayerState) {
    while (true) {
        delay(1_000)
        if (controller.released) continue
        val now = SystemClock.uptimeMillis()
        val player = controller.player
        // Resetting lastPrepareTime before retry makes the next re-prepare wait another 7 seconds.
        if (player != null && !controller.ready && controller.surface != null && now - controller.lastPrepareTime > 7_000) {
            controller.lastPrepareTime = now
            controller.retry()
            continue
        }
        val healthy = player != null && controller.ready && controller.surface != null &&
            controller.playRequested && controller.autoPlay
        if (healthy && player != null) {
            // A player that throws when queried is treated as not playing.
            val notPlaying = try {
                !player.isPlaying
            } catch (e: Throwable) {
                true
            }
            if (notPlaying) controller.applyPlayState()
        }
        val stableFor = now - controller.createdAt
        // After a stable period: restart playback first, then retry, then report failure.
        val action = if (healthy && stableFor >= 2_200) {
            if (controller.retryCount <= 0) 2 else if (controller.retryCount == 1) 3 else 4
        } else {
            1
        }
        when (StringFormats.ordinalOf(action)) {
            0 -> Unit
            1 -> {
                controller.retryCount++
                controller.createdAt = now
                try {
                    player?.seekTo(0)
                    player?.start()
                } catch (e: Throwable) {
                }
            }
            2 -> {
                controller.retryCount++
                controller.createdAt = now
                controller.retry()
            }
            3 -> controller.notifyResult(false)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
