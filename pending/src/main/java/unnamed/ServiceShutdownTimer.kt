/*
 * Shuts the service down once playback ends: wait for the end time in playbackState.duration,
 * extend playback by 20 s, wait 20.5 s, release the wake lock, then stop.
 */
package unnamed

import android.app.Service

import com.alvalio.app.audio.BabyNoiseService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun BabyNoiseService.scheduleServiceShutdown(): suspend CoroutineScope.() -> Unit = {
    // Wait out the time left until the stored end time
    val currentState = HapticHelper.playbackState.value
    val remaining = currentState.duration - System.currentTimeMillis()
    if (remaining > 0) {
        // Skipped when the end time has already passed.
        delay(remaining)
    }

    HapticHelper.extendPlayback(this@scheduleServiceShutdown, 20000L)
    delay(20500L)

    // Release wakelock before stopping
    if (wakeLock?.isHeld == true) {
        runCatching { wakeLock?.release() }
    }
    wakeLock = null

    stopForeground(Service.STOP_FOREGROUND_REMOVE)
    stopSelf()
}
