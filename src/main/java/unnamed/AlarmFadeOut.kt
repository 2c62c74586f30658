package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fadeOutAlarm(minutes: Int) {
    // Linearly fade the playing track over the last 8 seconds of the timer.
    val limitSeconds = minutes * 60
    val fadeSeconds = 8
    // With 10 minutes, the fade starts at 592 s. If minutes is 0, the delay is negative and
    // returns at once.
    val triggerSeconds = limitSeconds - fadeSeconds // start fade N seconds BEFORE timer ends
    kotlinx.coroutines.delay(triggerSeconds * 1000L)

    // Capture the current base volume from the PlaybackManager so the fade starts from it.
    val playerState = PlaybackManager.state.value // retrieve current player state
    val v0 = playerState.volume

    val steps = 16
    // 8000 ms / 16 = 500 ms per step, so the volume falls by 1/16 each step and reaches 0 on the
    // last one.
    val stepMs = (fadeSeconds * 1000L) / steps
    for (i in 1..steps) {
        kotlinx.coroutines.delay(stepMs)
        val factor = 1f - (i.toFloat() / steps.toFloat())
        // Re-read on every step because the player may change or be cleared during the fade.
        val cur = PlaybackManager.mediaPlayer
        if (cur != null) {
            runCatching { cur.setVolume(v0 * factor, v0 * factor) }
        }
    }

    PlaybackManager.stop()
}
