/*
 * Gives the narration and music players short names for members of other classes, through type
 * aliases, extension properties and one-line forwarding calls. It also cuts a session script into
 * ScriptSegment blocks and declares the small types the players pass around, including the two
 * players' state records.
 */
package unnamed

import android.content.Context
import java.io.File

// Names the narration and music players use for classes that stand elsewhere.
typealias Voice = VoiceOption
typealias Ambience = Narrator
typealias MusicPlayer = PlaybackManager
typealias TextBlock = ScriptSegment.TextSegment

val VoiceOption.name: String get() = displayName

val PlaybackController.state get() = _state
val PlaybackManager.state get() = _state

fun PlaybackController.onPlaybackEnded() = stop()
/**
 * Turns an absolute target into a relative jump. Milliseconds are cut down to whole seconds and
 * the current position is subtracted, so 90500 ms from position 30 gives seekBy(60), and 10000 ms
 * from 30 gives seekBy(-20).
 */
fun PlaybackController.seekTo(ms: Long) = seekBy((ms / 1000).toInt() - _state.value.positionSeconds)

val PlayerState.isActive get() = active
val PlayerState.isPlaying get() = playing
val PlayerState.isComplete get() = completed

val BreathPattern.inhale get() = inhaleSeconds
val BreathPattern.hold get() = holdInSeconds
val BreathPattern.exhale get() = exhaleSeconds
val BreathPattern.holdAfter get() = holdOutSeconds

val Session.text get() = script
val Session.kind get() = goal

/** The script cut at blank lines into text, "[PAUSE n SECONDS]" and "[BREATHE PATTERN cycles]" blocks. */
val Session.blocks: List<ScriptSegment>
    get() = script.split(Regex("\\n\\s*\\n")).map { it.trim() }.filter { it.isNotEmpty() }.map { part ->
        val pause = Regex("^\\[PAUSE (\\d+) SECONDS?]$").find(part)
        // Each read of blocks splits the script again at every blank line, even one holding only
        // spaces. A part becomes a marker only if the whole trimmed part is that marker;
        // "SECONDS?" also accepts "[PAUSE 1 SECOND]".
        val breathe = Regex("^\\[BREATHE (\\w+) (\\d+)]$").find(part)
        // Text parts keep their words, but every run of whitespace, newlines included, becomes one
        // space, so a paragraph wrapped over lines reads as one line.
        when {
            pause != null -> PauseBlock(pause.groupValues[1].toInt())
            // valueOf needs the word to be a BreathPattern constant name, case included, and
            // throws IllegalArgumentException for any other word.
            breathe != null -> BreathBlock(BreathPattern.valueOf(breathe.groupValues[1]), breathe.groupValues[2].toInt())
            else -> ScriptSegment.TextSegment(part.replace(Regex("\\s+"), " "))
        }
    }

class PauseBlock(@JvmField val seconds: Int) : ScriptSegment()
class BreathBlock(@JvmField val pattern: BreathPattern, @JvmField val cycles: Int) : ScriptSegment()

val VoiceManager.voices: List<VoiceOption> get() = getAvailableVoices()
fun VoiceManager.findVoice(id: String) = findVoiceById(id)
fun VoiceManager.modelFor(sessionId: String) = packNameFor(sessionId)
fun VoiceManager.isVoiceReady(context: Context, voiceId: String, model: String) = isVoiceAvailable(context, voiceId, model)
suspend fun VoiceManager.loadTimings(context: Context, voiceId: String, model: String) =
    getOrDownloadPack(context, voiceId, model)
/**
 * The argument order changes on the way through: volume becomes the named baseVolume and rate
 * takes the third place.
 */
suspend fun VoiceManager.speak(timings: AudioSource?, text: String, volume: Float, rate: Float) =
    playVoiceClip(timings, text, rate, baseVolume = volume)
fun AudioSource.fileRanges(text: String) = findClip(text)

object SessionText {
    /**
     * The lookbehind leaves the punctuation on its sentence and consumes only the whitespace after
     * it, so "Rest. Breathe!  Now" gives "Rest.", "Breathe!" and "Now", while "3.5" stays whole.
     */
    val sentenceBreak = Regex("(?<=[.!?])\\s+")
}

object Storage {
    /**
     * mkdirs also makes any missing parents. Its result is ignored, so an existing directory comes
     * back the same way as a new one.
     */
    fun dir(context: Context, name: String) = File(context.filesDir, name).apply { mkdirs() }
}

/** One step of narration playback: a spoken chunk, a silence, or breathing cycles. */
sealed class PlaybackSegment {
    data class SpeechSegment(val text: String) : PlaybackSegment()
    data class PauseSegment(val seconds: Int) : PlaybackSegment()
    data class BreathSegment(val pattern: BreathPattern, val cycles: Int) : PlaybackSegment()
}

enum class BreathPhase(val label: String) {
    /**
     * HOLD and HOLD_AFTER share the label "Hold", so only the constant tells them apart.
     */
    INHALE("Breathe in"), HOLD("Hold"), EXHALE("Breathe out"), HOLD_AFTER("Hold")
}

enum class SoundEffect { BELL, SOFT, LOW }

interface PlaybackListener

/** The narration player's state. */
data class PlayerState(
    val active: Boolean = false,
    val playing: Boolean = false,
    val completed: Boolean = false,
    val sessionId: String = "",
    val title: String = "",
    val segmentIndex: Int = 0,
    val segmentCount: Int = 0,
    val totalSeconds: Int = 0,
    val positionSeconds: Int = 0,
    val ambience: Ambience? = null,
    val ambienceVolume: Float = 0f,
    val loading: Boolean = false,
    val loadProgress: Float = 0f,
    val voiceName: String = "",
    val voiceError: Boolean = false,
    val breathPhase: BreathPhase? = null,
    val phaseLabel: String = "",
    val phaseSeconds: Int = 0,
    val phaseStartedAt: Long = 0L,
    val breathCycle: Int = 0,
    val breathCycles: Int = 0,
    val sleepActive: Boolean = false,
    val sleepUntil: Long = 0L,
    val fadeOutAt: Long = 0L,
    val fadeOutMinutes: Int = 0,
    /** The text of the page being read (PlaybackPollLambda follows it in single-player mode). */
    val currentText: String = "",
) {
    /**
     * This empty companion lets extensions be declared on PlayerState.Companion.
     */
    companion object
}

/** The music player's state. */
data class PlayerState2(
    val isActive: Boolean,
    val isPlaying: Boolean,
    val isLoading: Boolean,
    val trackTitle: String,
    val trackSubtitle: String,
    val currentIndex: Int,
    val queueSize: Int,
    val position: Int,
    val duration: Int,
    val repeat: Boolean,
    val shuffle: Boolean,
    val volume: Float,
    val sleepTimerEnd: Long,
    val currentTrackId: String,
    val errorMessage: String,
)

/** Where a track's audio lies (an asset path, a hymn). */
interface ContentSource

data class PlayableTrack(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val source: ContentSource,
)
