/*
 * Loads timing data for the requested voice, tries a fixed list of other voices when that load
 * gives nothing, and publishes the outcome into AudioPlayer's shared state. Before each fallback
 * try and before any state is written, the play token is compared by identity, so a load that
 * newer playback has replaced stops without writing anything. With no source, playback stops and
 * the voice is marked unavailable; otherwise the chosen voice name is shown and buffered playback
 * can restart.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.update

private suspend fun ttsVoiceLoader(
    voiceId: String,
    voiceArg: VoiceOption,
    token: Any,
    fromUser: Boolean,
    fast: Boolean
) {
    // Without an app context, nothing is loaded and no state changes.
    val context: Context = AudioPlayer.appContext ?: return

    val path = VoiceManager.toVoiceFolder(voiceId)
    val holder = DisplayNameHolder()
    holder.value = voiceArg

    var audioSource = VoiceManager.ensureVoiceDefaults(context, voiceArg.id, path, onProgress = ListenerBase(token, 5))
    // Fallback voices, tried in order while the requested one is unavailable
    val voices = listOf("am_onyx", "af_heart", "am_michael", AudioPlayer.sermonId).distinct()
        .filter { it != voiceArg.id }
    for (name in voices) {
        // The loop stops once a source is found or once another playback has replaced this token.
        if (audioSource != null || AudioPlayer.playToken !== token) break
        // am_onyx is tried only while sermon mode is on.
        if (name == "am_onyx" && !AudioPlayer.sermonMode) continue
        val option = VoiceManager.findVoiceById(name) ?: continue
        audioSource = VoiceManager.ensureVoiceDefaults(context, option.id, path, onProgress = ValueMapper(18))
        if (audioSource != null) {
            holder.value = option
            AudioPlayer.currentVoiceId = option.id
        }
    }
    val breathSource = if (audioSource == null) {
        null
    } else if (path == "breath") {
        audioSource
    } else {
        VoiceManager.ensureVoiceDefaults(context, (holder.value as VoiceOption).id, "breath")
    }
    if (AudioPlayer.playToken !== token) return

    AudioPlayer.timings = audioSource
    AudioPlayer.sermonTimings = breathSource
    if (AudioPlayer.segments.isNotEmpty()) {
        val starts = IntArray(AudioPlayer.segments.size)
        var total = 0
        // Example: segment durations 3, 5 and 2 give starts 0, 3 and 8 and a total of 10.
        for ((index, segment) in AudioPlayer.segments.withIndex()) {
            starts[index] = total
            total += AudioPlayer.segmentDuration(segment)
        }
        AudioPlayer.segmentStarts = starts
        AudioPlayer.stateFlow.update { current ->
            if (current.keepPosition) {
                current.copy(totalDuration = total)
            } else {
                current.copy(
                    position = starts[current.segmentIndex.coerceIn(0, AudioPlayer.segments.size - 1)],
                    totalDuration = total
                )
            }
        }
    }
    if (audioSource == null) {
        AudioPlayer.segmentJob?.cancel()
        AudioPlayer.hapticJob?.cancel()
        AudioPlayer.haptics.setVolume(0f)
        AudioPlayer.stateFlow.update {
            it.copy(
                isBuffering = false,
                isPlaying = false,
                volume = 1f,
                voiceName = voiceArg.displayName,
                voiceUnavailable = true
            )
        }
        return
    }
    AudioPlayer.stateFlow.update {
        it.copy(
            isPlaying = false,
            volume = 1f,
            voiceName = (holder.value as VoiceOption).displayName,
            voiceUnavailable = false
        )
    }
    // Playback restarts only for a user request while still buffering, and fast passes 250 instead
    // of 800.
    if (fromUser) {
        if (AudioPlayer.stateFlow.value.isBuffering) {
            AudioPlayer.playSegment(AudioPlayer.stateFlow.value.segmentIndex, if (fast) 250L else 800L)
        }
    }
}
