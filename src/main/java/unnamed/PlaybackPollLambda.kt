/*
 * Polls PlaybackController every 500ms while the scope is active and writes a fresh position into
 * its state flow. With no MediaPlayer, the position is estimated from segment start offsets plus
 * wall-clock time since lastUpdate. With a player, the position and the current page text come
 * from the player. Updates are skipped when paused or loading and when nothing changed.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class PlaybackPollLambda {
    suspend fun CoroutineScope.invoke() {
        while (isActive) {
            val s = PlaybackController.state.value
            val mp = PlaybackController.mediaPlayer
            if (mp == null) {
                // Segmented mode — interpolate in-segment progress (no seeks).
                if (s.playing && !s.loading) {
                    val segCount = PlaybackController.segmentStarts.size
                    if (s.segmentIndex < segCount) {
                        // Whole seconds since the segment started, truncated, e.g. 2.9s counts as
                        // 2.
                        val elapsed = ((SystemClock.elapsedRealtime() - PlaybackController.lastUpdate) / 1000).toInt()
                        val segDur = PlaybackController.segmentDuration(
                            PlaybackController.segments[s.segmentIndex],
                        )
                        val start = PlaybackController.segmentStarts[s.segmentIndex]
                        val withinSeg = minOf(elapsed, segDur)
                        // With segment start 30, segDur 10 and elapsed 14, withinSeg is 10 and the
                        // result is 40, capped at the total duration.
                        val abs = minOf(start + withinSeg, s.durationSec)
                        if (abs != s.positionSec) PlaybackController.state.update { prev -> prev.copy(positionSec = abs) }
                    }
                }
            } else {
                // Single MediaPlayer mode — read position from engine.
                if (s.playing && !s.loading) {
                    // If reading the position fails, the last known position is kept, clamped to
                    // 0..durationSec.
                    val sec = runCatching { mp.currentPosition / 1000 }.getOrElse { s.positionSec }.coerceIn(0, s.durationSec)
                    val ratio = runCatching { mp.currentPosition.toFloat() / mp.duration.coerceAtLeast(1) }.getOrDefault(0f)
                    // pageStarts are fractions of the track, e.g. ratio 0.5 with [0, 0.3, 0.6]
                    // gives page 1; if no start is at or below the ratio, index -1 yields empty
                    // text.
                    val newIdx = PlaybackController.pageStarts.indexOfLast { it <= ratio }
                    val pageText = PlaybackController.pages.getOrNull(newIdx) ?: ""
                    if (sec != s.positionSec || pageText != s.currentText) {
                        PlaybackController.state.update { prev ->
                            prev.copy(
                                currentText = pageText,
                                positionSec = sec,
                            )
                        }
                    }
                }
            }
            delay(500)
        }
    }
}
