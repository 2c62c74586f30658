/*
 * Loads voice defaults into the player, then publishes READY, or NO_VOICE when loading threw or
 * returned null.
 */
package unnamed

class VoiceLoader(private val holder: AudioFeedbackPlayer) : Stage {
    override suspend fun run() {
        holder.playbackState = runCatching { VoiceManager.ensureVoiceDefaults(holder.appContext, "af_heart", "coach_cues") }.getOrNull()
        holder.mutableState.value = if (holder.playbackState != null) VoiceState.READY else VoiceState.NO_VOICE
    }
}
