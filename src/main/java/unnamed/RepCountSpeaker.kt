/*
 * Waits 600 ms, then speaks the phone-setup prompt with interrupt set.
 */
package unnamed

import kotlinx.coroutines.delay

class RepCountSpeaker(private val speaker: AudioFeedbackPlayer) {
    suspend fun run() {
        delay(600)
        speaker.speak("Prop your phone up and step back. I'll count your reps.", interrupt = true)
    }
}
