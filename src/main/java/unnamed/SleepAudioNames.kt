// Names the sleep screen (SleepScreen.kt) calls: the sounds its card offers, their labels, a scene's icon, and the player that plays a sound on the ambience synth (VolumeController) until its timer fades it out.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The sounds the card names ("Rain, waves or a soft hum"), each with the synth ambience that plays it. */
enum class SleepSound(val emoji: String, val ambience: Ambience) {
    RAIN(NoiseType.RAIN.icon, Narrator.RAIN),
    WAVES("🌊", Narrator.OCEAN),
    HUM(NoiseType.CHOIR.icon, Narrator.PAD),
}

/** A sound's name on its pill, in the app's language. */
fun sleepSoundLabel(sound: SleepSound, strings: StringResources): String =
    strings.localize(readableName(sound.name))

/** A scene's mark on a catalog row: its name made readable (no file holds an icon per scene). */
val SceneTheme.emoji: String get() = readableName(name)

/** What the card shows of the player: a sound plays, it fades out after Stop, and when its timer ends (epoch millis). */
data class SleepSoundPlayback(val isPlaying: Boolean = false, val isStopping: Boolean = false, val endsAtMillis: Long = 0L)

/**
 * Plays one sleep sound on the ambience synth for the chosen minutes, then fades it out over at most
 * a minute, as the sleep timer's fade does (FadeOutVolumeTask); Stop fades it out over 2.5 s, as the
 * synth's short fade elsewhere (splashDelayJob).
 */
object SleepSoundPlayer {
    private val synth = VolumeController()
    private val handler = Handler(Looper.getMainLooper())
    private val _state = MutableStateFlow(SleepSoundPlayback())
    val state: StateFlow<SleepSoundPlayback> = _state.asStateFlow()
    val sounds: List<SleepSound> get() = SleepSound.entries

    @Suppress("UNUSED_PARAMETER")
    fun play(context: Context, sound: SleepSound, minutes: Int, volume: Float) {
        handler.removeCallbacksAndMessages(null)
        val durationMs = minutes * 60_000L
        synth.start(sound.ambience, volume)
        _state.value = SleepSoundPlayback(isPlaying = true, endsAtMillis = System.currentTimeMillis() + durationMs)
        handler.postDelayed({ fadeOut(minOf(60_000L, durationMs)) }, durationMs)
    }

    fun setVolume(volume: Float) = synth.setVolume(volume)

    @Suppress("UNUSED_PARAMETER")
    fun stop(context: Context) {
        handler.removeCallbacksAndMessages(null)
        _state.value = _state.value.copy(isStopping = true)
        fadeOut(2_500L)
    }

    /** The synth fades out over [fadeMs] and its loop ends; the card then shows nothing playing. */
    private fun fadeOut(fadeMs: Long) {
        synth.start(fadeMs)
        handler.postDelayed({ _state.value = SleepSoundPlayback() }, fadeMs)
    }
}
