package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay

/** Waits 1.5 s, then, if [RoomManager.hasSpeakTurn] still holds, records the time, mutes the mic and
 *  tells the user why. */
suspend fun muteNoticeCoroutine() {
    // Cancelling this coroutine during the wait skips the mute and the message.
    delay(1500)
    if (RoomManager.hasSpeakTurn()) {
        // The time is stamped before the mic is muted.
        RoomManager.lastMicToggleAt = SystemClock.elapsedRealtime()
        RoomManager.setSpeaking(false)
        RoomManager.showNotice("Someone else was already talking, so your mic was muted. Tap the mic when they finish.")
    }
}
