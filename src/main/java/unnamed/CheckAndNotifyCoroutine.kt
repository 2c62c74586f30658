/*
 * Plays the clip with audio focus and, if that reports failure, speaks the clip name instead.
 */
package unnamed

import android.content.Context

suspend fun CheckAndNotifyCoroutine(
    context: Context,
    audioClip: AudioClip,
    clipName: String,
    audioFeedbackPlayer: AudioFeedbackPlayer
) {
    val success = VoiceManager.playWithAudioFocus(context, audioClip, clipName)
    if (!success) {
        audioFeedbackPlayer.speak(clipName, true)
    }
}
