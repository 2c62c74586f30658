package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.cancel

// Names the voice callers use for the voice pack and VoiceManager's members.
typealias AudioClip = AudioSource
typealias ClipRange = SourceRange
typealias VoicePlayer = VoiceManager

/** Where one clip lies in a pack file, and how long it plays (ms). */
class SourceRange(val offset: Long, val length: Long, val baseOffset: Int)

/** A downloaded voice pack: one file of clips, each found by the text it speaks. */
class AudioSource(val voiceId: String, val version: String, val file: File, private val clips: Map<String, SourceRange>) {
    val name: String get() = version

    fun findClip(text: String): SourceRange? = clips[text]

    /** Plays [range] with the given AudioAttributes usage, then calls [onDone]. */
    suspend fun play(range: SourceRange, speed: Float, usage: Int, volume: Float, onDone: () -> Unit) {
        try { playClip(usage, this, volume, range, speed) } finally { onDone() }
    }
}

enum class VoiceState { STARTING, READY, NO_VOICE }

object Journeys {
    fun isFreedom(id: String) = RecoveryData.isFreedomId(id)
}

suspend fun VoiceManager.ensureVoiceDefaults(
    context: Context, voiceId: String, version: String, force: Boolean = false, onProgress: (Float) -> Unit = {}
) = getOrDownloadPack(context, voiceId, version, force, onProgress)
suspend fun VoiceManager.fetchClip(context: Context, voiceId: String, version: String, onProgress: (Float) -> Unit = {}) =
    getOrDownloadPack(context, voiceId, version, onProgress = onProgress)
suspend fun VoiceManager.playVoiceClipDefaults(clip: AudioSource?, rawKey: String) = playVoiceClip(clip, rawKey)
fun VoiceManager.toVoiceFolder(id: String) = packNameFor(id)
val VoiceManager.referencePattern get() = bibleFilter

val ReminderSender.MESSAGES get() = GENTLE_REMINDER_MESSAGES
suspend fun ReminderSender.update(source: AudioSource?, text: String) = sendReminder(source, text)

val AudioFeedbackPlayer.state get() = audioState
val AudioFeedbackPlayer.audioSource get() = playbackState

/** Stops all speech and frees the tone generator. */
fun AudioFeedbackPlayer.release() {
    disabled = true
    scope.cancel()
    toneGenerator?.release()
    toneGenerator = null
}

fun String.localize() = StringResources.localize(this)
