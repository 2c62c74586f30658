/*
 * Plays a callout sound after pending work ends. Without GPS it waits for productCheckJob, and it
 * always waits for the player's initJob. It returns early if there is no audio source or playback
 * is suppressed or disabled.
 */
package unnamed

import kotlinx.coroutines.Job

internal suspend fun ProductCheckEffect(hasGps: Boolean, productCheckJob: Job?, calloutManager: AudioFeedbackPlayer, sound: String) {
    val playCalloutId: Job? = if (hasGps) null else productCheckJob
    playCalloutId?.join()
    calloutManager.initJob.join()
    val mediaPlayer = calloutManager.audioSource ?: return
    if (calloutManager.suppressed || calloutManager.disabled) return
    val applicationContext = calloutManager.appContext
    // For Spanish, the localized sound is tried first, and a false result falls back to the
    // original sound.
    if (LanguageManager.isSpanish()) {
        if (VoiceManager.playWithAudioFocus(applicationContext, mediaPlayer, sound.localize())) return
    }
    VoiceManager.playWithAudioFocus(applicationContext, mediaPlayer, sound)
}
