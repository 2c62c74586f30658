// The session ambience synth: the ambience and volume its audio loop (WorkDispatcher kind 0, on a thread of its own) plays, the sound effects queued for the loop to mix in, and its fade-out.
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

class VolumeController {
    /** Bumped by every start, so the loop of an earlier start ends and the new one plays. */
    @JvmField @Volatile var generation = 0
    /** True while a loop plays; the loop clears it when it ends or its track can't be made. */
    @JvmField @Volatile var playing = false
    /** The ambience the loop plays. */
    @JvmField @Volatile var preset: Ambience? = null
    /** The volume the loop's envelope moves toward. */
    @JvmField @Volatile var targetVolume = 0f
    /** Effects (a bell, a soft or low tone) waiting for the loop to mix them in. */
    @JvmField val pendingEffects = ConcurrentLinkedQueue<SoundEffect>()
    /** Samples left of a fade-out, negative when none runs; the fade lasts [fadeOutLength] samples. */
    @JvmField @Volatile var fadeOutRemaining = -1
    @JvmField @Volatile var fadeOutLength = 1

    val isStarted: Boolean get() = playing

    /** Plays [ambience] at [volume] on a new loop. */
    fun start(ambience: Ambience?, volume: Float) {
        preset = ambience
        targetVolume = volume
        fadeOutRemaining = -1
        playing = true
        Thread(WorkDispatcher(this, ++generation, 0)).start()
    }

    /** Fades the ambience out over [fadeMs] (at the loop's 22050 samples a second); the loop ends with it. */
    fun start(fadeMs: Long) {
        fadeOutLength = (fadeMs * 22050 / 1000).toInt().coerceAtLeast(1)
        fadeOutRemaining = fadeOutLength
    }

    fun setVolume(volume: Float) {
        targetVolume = volume
    }

    fun setEffect(effect: SoundEffect) {
        pendingEffects.add(effect)
    }

    fun stop() {
        playing = false
    }

    companion object {
        /**
         * The generator the loop plays for [ambience]: rain (hiss and drops), waves (a swelling swash),
         * the hearth's fire (roar and crackles), the soft pad; no ambience, or one the synth has no sound
         * for, plays silence.
         */
        @JvmStatic
        fun createSource(ambience: Ambience?): NoiseSource = when (ambience) {
            Narrator.RAIN -> NoiseGenerator()
            Narrator.OCEAN -> WaveformSource()
            Narrator.HEARTH -> SparkleGenerator()
            Narrator.PAD -> PadSource()
            else -> ZeroFloatSource.INSTANCE
        }
    }
}
