/*
 * Drives playback of a narrated session as a single shared controller, publishing everything the
 * UI needs through one PlayerState flow. A session is either a list of segments (speech, timed
 * pauses and guided breathing) run in order by one coroutine, or a MediaPlayer; when mediaPlayer
 * is set, pause, resume, seek and position tracking go to the player instead of the segment loop.
 * loadVoice must deliver sermonTimings before speech segments can use the chosen voice, and
 * resumes the loop itself once loading ends while the state is still playing. Every piece of
 * background work is a Job on the main-thread scope held in its own field, and teardown cancels
 * and clears all of them along with the player and audio focus.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import com.alvalio.app.audio.SanctuaryPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object PlaybackController {
    /**
     * Holds no past events for new collectors; a single emission can be buffered without the
     * emitter suspending.
     */
    val _events = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 1)
    /**
     * Single source of truth for the UI; all changes go through update, so each edit is a copy of
     * the previous state.
     */
    val _state = MutableStateFlow(PlayerState())
    val stateFlow: StateFlow<PlayerState> = _state.asStateFlow()
    val _voices = MutableStateFlow<List<Voice>>(emptyList())
    val voices: StateFlow<List<Voice>> = _voices.asStateFlow()

    /**
     * Emptied on every teardown, so entries never outlive a session.
     */
    val ytCache = ConcurrentHashMap<String, AudioSource>()

    /**
     * SupervisorJob keeps a failing child from cancelling its siblings, and Main.immediate means
     * launches from the main thread start at once, so state, MediaPlayer and vibrator calls all
     * run on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    var active = false
    /**
     * Each job is kept so that starting the same kind of work again cancels the previous run
     * first; teardown cancels and nulls all six.
     */
    var playJob: Job? = null
    var segmentJob: Job? = null
    var hapticJob: Job? = null
    var sleepTimerJob: Job? = null
    var sessionJob: Job? = null
    var fadeJob: Job? = null
    // Gain for the narrator voice; reset to full whenever playback is torn down.
    @Volatile var volume = 1f
    /**
     * Ambient sound layer: started or unmuted with the state's ambience on resume, muted on pause,
     * given a breath-phase effect during breathing, and stopped on teardown.
     */
    val haptics = VolumeController()
    var timings: AudioSource? = null
    var segments: List<PlaybackSegment> = emptyList()
    /**
     * segmentStarts[i] is the position in seconds at which segment i begins. It must be at least
     * as long as segments, and seekBy's indexOfLast search needs it to be non-decreasing.
     */
    var segmentStarts: IntArray = IntArray(0)
    var startOffset = 0
    var currentVoiceId: String? = null

    var appContext: Context? = null
    @Volatile var listener: PlaybackListener? = null
    // Reports a finished or stopped play: session id, segment index, segment count, completed.
    @Volatile var trackCallback: ((slug: String, index: Int, count: Int, completed: Boolean) -> Unit)? = null
    var lastUpdate = 0L

    /**
     * Non-null only in recorded-audio mode; every control method checks it first and takes a
     * separate path.
     */
    var mediaPlayer: MediaPlayer? = null

    // Recorded-audio mode: the session text split into pages of bounded size,
    // with each page's start as a fraction of the whole text.
    var pages: List<String> = emptyList()
    var pageStarts: FloatArray = FloatArray(0)
    // Identifies the current voice load so a late callback for a replaced load is ignored.
    var playToken: Any? = null

    /**
     * Only full or transient loss pauses; other focus changes, including regaining focus, are
     * ignored, so playback does not restart by itself.
     */
    val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pause()
        }
    }
    /**
     * Built once on API 26+ and reused, so teardown abandons the same request object that was
     * granted.
     */
    var focusRequest: AudioFocusRequest? = null
    var focusHeld: Boolean = false

    /**
     * Assumes 135 words per minute, truncates, and never returns less than 1. Blank tokens from
     * leading or trailing whitespace are not counted. Example: 270 words gives 120 seconds, and 1
     * word gives 0.44, which becomes 1.
     */
    fun estimateSeconds(s: String): Int {
        val words = s.split(Regex("\\s+")).count { !it.isBlank() }
        val seconds = (words * 60.0 / 135).toInt()
        return if (seconds < 1) 1 else seconds
    }

    // Pause between segments (ms); sermons use a longer gap.
    var gapMs = 120L

    var sermonMode = false
    var sermonId: String? = null
    var sermonTimings: AudioSource? = null

    /**
     * Estimates a segment's length in seconds. Speech with a clip in sermonTimings divides its
     * baseOffset by the speaking rate, then adds the mode's gap (fixed here, not read from gapMs)
     * and 500 ms. Example: baseOffset 10000 at rate 1.15 gives 8696 + 120 + 500 = 9316 ms, or 9 s.
     * Speech without a clip gets 1 + estimateSeconds. A breath of 4/7/8/0 over 3 cycles gives 57.
     */
    fun segmentDuration(segment: PlaybackSegment): Int = when (segment) {
        is PlaybackSegment.SpeechSegment -> {
            val clip = sermonTimings?.fileRanges(segment.text)
            if (clip != null) {
                val rate = if (sermonMode) 1.22f else 1.15f
                val gap = if (sermonMode) 650L else 120L
                val seconds = ((clip.baseOffset / rate + gap + 500.0f) / 1000.0f).toInt()
                if (seconds < 1) 1 else seconds
            } else {
                1 + estimateSeconds(segment.text)
            }
        }
        is PlaybackSegment.PauseSegment -> segment.seconds
        is PlaybackSegment.BreathSegment -> {
            val p = segment.pattern
            (p.inhale + p.hold + p.exhale + p.holdAfter) * segment.cycles
        }
    }

    /**
     * Normalized text is tried first only when the preference is on and this is not a sermon, and
     * the raw text is the fallback. Volume is clamped to 0..1 so a faded value cannot go out of
     * range. The gapMs pause follows whether or not anything was spoken.
     */
    suspend fun speakSentence(text: String) {
        val useCleanText = NarrationPrefs.cleanTextEnabled() && !sermonMode
        val rate = if (sermonMode) 1.22f else 1.15f
        var spoken = false
        if (useCleanText) {
            spoken = VoiceManager.speak(sermonTimings, SpeechText.normalize(text), volume.coerceIn(0f, 1f), rate = rate)
        }
        if (!spoken) {
            spoken = VoiceManager.speak(sermonTimings, text, volume.coerceIn(0f, 1f), rate = rate)
        }
        // Nothing could be spoken: hold for the estimated reading time instead.
        if (!spoken) {
            delay(estimateSeconds(text) * 1000L)
        }
        delay(gapMs)
    }

    // Loads the voice for the session; the token lets a replaced load know it is stale.
    fun loadVoice(voice: Voice, sessionId: String, resumeAfter: Boolean, restartSegment: Boolean) {
        playJob?.cancel()
        val token = Any()
        playToken = token
        playJob = scope.launch {
            if (restartSegment) {
                // Stops speech that would otherwise keep running with the old voice's timings
                // until the reload finishes.
                segmentJob?.cancel()
            }
            val context = appContext
            val loaded = if (context != null) {
                VoiceManager.loadTimings(context, voice.id, VoiceManager.modelFor(sessionId))
            } else {
                null
            }
            if (playToken !== token) return@launch
            sermonTimings = loaded
            _state.update { it.copy(loading = false, voiceError = loaded == null) }
            // Reads the state again after loading, because the user may have paused while the
            // voice was loading.
            if (resumeAfter && _state.value.playing) {
                playSegment(_state.value.segmentIndex, 0L)
            }
        }
    }

    /**
     * With a MediaPlayer only the player is paused and the segment job is left alone. Otherwise
     * the segment loop is cancelled, and resume later restarts the current segment from its
     * beginning. Both paths stop the position ticker and the sleep timer, and mute the ambience.
     * Errors from the player, such as calling it in the wrong state, are swallowed so the state
     * still switches to paused.
     */
    fun pause() {
        val current = _state.value
        if (current.active && current.playing) {
            val player = mediaPlayer
            if (player != null) {
                try {
                    player.pause()
                } catch (e: Throwable) {
                }
                hapticJob?.cancel()
                sleepTimerJob?.cancel()
                haptics.setVolume(0f)
                _state.update { it.copy(playing = false) }
                return
            }
            segmentJob?.cancel()
            hapticJob?.cancel()
            sleepTimerJob?.cancel()
            haptics.setVolume(0f)
            _state.update { it.copy(playing = false) }
        }
    }

    @Suppress("DEPRECATION")
    fun requestFocus() {
        val manager = appContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                .setOnAudioFocusChangeListener(focusListener)
                .build()
                .also { focusRequest = it }
            manager.requestAudioFocus(request)
        } else {
            manager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN,
            )
        }
    }

    /**
     * Cancels any running loop, waits delayMs, then plays segments in order from index. Before
     * each segment it publishes the index and snaps the position to that segment's start, which
     * corrects drift from the one-second ticker. Reaching the end marks the state completed and
     * then calls stop, so trackCallback reports completed = true. The position ticker starts right
     * away, during the initial delay.
     */
    fun playSegment(index: Int, delayMs: Long) {
        segmentJob?.cancel()
        segmentJob = scope.launch {
            delay(delayMs)
            for (i in index until segments.size) {
                _state.update { it.copy(segmentIndex = i, positionSeconds = segmentStarts[i]) }
                when (val segment = segments[i]) {
                    is PlaybackSegment.SpeechSegment -> speakSentence(segment.text)
                    is PlaybackSegment.PauseSegment -> delay(segment.seconds * 1000L)
                    is PlaybackSegment.BreathSegment -> breathe(segment)
                }
            }
            _state.update { it.copy(completed = true) }
            stop()
        }
        startHapticLoop()
    }

    /**
     * sleepUntil is an absolute elapsedRealtime deadline that resume uses to re-arm the timer.
     * Example: 15 minutes gives 900,000 ms from now.
     */
    fun setSleepTimer(minutes: Int) {
        val until = minutes * 60_000L + SystemClock.elapsedRealtime()
        _state.update { it.copy(sleepUntil = until) }
        sleepTimerJob?.cancel()
        sleepTimerJob = scope.launch {
            delay(minutes * 60_000L)
            stop()
        }
    }

    /**
     * In player mode the live player position (falling back to the stored one) moves by the given
     * seconds, is clamped to 0..total, and is sought in milliseconds. In segment mode the target
     * picks the last segment starting at or before it, and the position snaps to that segment's
     * start.
     */
    fun seekBy(seconds: Int) {
        val current = _state.value
        if (current.active && !current.completed) {
            val player = mediaPlayer
            val total = current.totalSeconds
            val position = current.positionSeconds
            if (player != null) {
                val now = runCatching { player.currentPosition / 1000 }.getOrDefault(position)
                val next = (now + seconds).coerceIn(0, total)
                try {
                    player.seekTo(next * 1000)
                } catch (e: Throwable) {
                }
                _state.update { it.copy(positionSeconds = next) }
                return
            }
            if (segments.isEmpty()) return
            val next = (position + seconds).coerceIn(0, total)
            val found = segmentStarts.indexOfLast { it <= next }
            var index = if (found >= 0) found else 0
            // Skipping forward always moves at least one segment ahead.
            if (seconds > 0) {
                val currentIndex = current.segmentIndex
                if (index <= currentIndex) {
                    index = (currentIndex + 1).coerceAtMost(segments.size - 1)
                }
            }
            _state.update {
                it.copy(segmentIndex = index, breathPhase = null, positionSeconds = segmentStarts[index])
            }
            // When paused, only the index moves; resume later plays from it.
            if (current.playing) {
                playSegment(index, 0L)
            }
        }
    }

    /**
     * Any earlier deadline is cancelled and volume reset first. A positive value on an active
     * session stores the deadline and stops playback when it expires; for example, 20 minutes
     * gives 1,200,000 ms. Zero, a negative value or an inactive session clears the deadline fields
     * instead.
     */
    fun scheduleFadeOut(minutes: Int) {
        fadeJob?.cancel()
        fadeJob = null
        volume = 1f
        if (minutes > 0 && _state.value.active) {
            val durationMs = minutes * 60_000L
            _state.update {
                it.copy(fadeOutAt = SystemClock.elapsedRealtime() + durationMs, fadeOutMinutes = minutes)
            }
            fadeJob = scope.launch {
                delay(durationMs)
                stop()
            }
            return
        }
        _state.update { it.copy(fadeOutAt = 0L, fadeOutMinutes = 0) }
    }

    /**
     * An unknown id falls back to the voice "af_heart". Nothing happens unless a session is active
     * and not completed.
     */
    fun selectNarrator(id: String) {
        val current = _state.value
        val voice = VoiceManager.voices.firstOrNull { it.id == id } ?: VoiceManager.findVoice("af_heart")!!
        if (current.active && !current.completed) {
            val voiceId = voice.id
            val loading = current.loading
            // Skips reloading the same voice when its timings are present or already loading,
            // unless the last load failed.
            if (voiceId == currentVoiceId && (sermonTimings != null || loading) && !current.voiceError) return
            currentVoiceId = voiceId
            if (loading) {
                _state.update { it.copy(loadProgress = 0f, voiceName = voice.name) }
            }
            val wasPlaying = current.playing
            // Resumes after loading if a load was in progress or audio was playing. The current
            // segment is cut off only when it was actually playing and not still loading.
            loadVoice(voice, current.sessionId, loading || wasPlaying, !loading && wasPlaying)
        }
    }

    // Advances the playback position while audio is playing.
    fun startHapticLoop() {
        hapticJob?.cancel()
        hapticJob = scope.launch {
            while (true) {
                delay(1000)
                val current = _state.value
                if (!current.active || !current.playing) break
                val player = mediaPlayer
                val position = if (player != null) {
                    runCatching { player.currentPosition / 1000 }.getOrDefault(current.positionSeconds)
                } else {
                    current.positionSeconds + 1
                }
                _state.update { it.copy(positionSeconds = position.coerceAtMost(it.totalSeconds)) }
            }
        }
    }

    /**
     * Reports to trackCallback before teardown, while the segment index and completed flag still
     * hold their final values. Exceptions from the callback are swallowed so teardown always runs.
     * completed is cleared afterwards, so the state only shows it briefly.
     */
    fun stop() {
        val current = _state.value
        if (current.active && !current.sessionId.isBlank()) {
            try {
                trackCallback?.invoke(current.sessionId, current.segmentIndex, current.segmentCount, current.completed)
            } catch (e: Throwable) {
            }
        }
        teardown()
        _state.update {
            it.copy(active = false, playing = false, completed = false, sleepActive = false, breathPhase = null)
        }
    }

    @Suppress("DEPRECATION")
    fun teardown() {
        active = false
        segmentJob?.cancel()
        hapticJob?.cancel()
        sleepTimerJob?.cancel()
        playJob?.cancel()
        sessionJob?.cancel()
        fadeJob?.cancel()

        segmentJob = null
        hapticJob = null
        sleepTimerJob = null
        playJob = null
        sessionJob = null
        playToken = null
        fadeJob = null

        val player = mediaPlayer
        if (player != null) {
            try {
                player.stop()
            } catch (e: Throwable) {
            }
            try {
                player.release()
            } catch (e: Throwable) {
            }
        }
        mediaPlayer = null
        volume = 1f
        ytCache.clear()
        haptics.stop()
        // Release audio focus so other apps can resume.
        val manager = appContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val request = focusRequest
                if (request != null) {
                    // On API 26+ focus is abandoned only if a request was ever built.
                    manager.abandonAudioFocusRequest(request)
                }
            } else {
                manager.abandonAudioFocus(focusListener)
            }
        }
    }

    /**
     * Player mode takes focus, resumes the ambience and marks the state playing, but starts the
     * player only when it is neither loading nor completed. In segment mode, sleep mode re-arms
     * the timer from the remaining minutes instead of restarting the segment loop. A loading
     * session is only marked playing; loadVoice starts the loop when it finishes.
     */
    fun resume() {
        val current = _state.value
        if (current.active && !current.playing) {
            val player = mediaPlayer
            if (player != null) {
                requestFocus()
                if (!haptics.isStarted) {
                    haptics.start(current.ambience, current.ambienceVolume)
                } else {
                    haptics.setVolume(current.ambienceVolume)
                }
                _state.update { it.copy(playing = true) }
                if (!current.loading && !current.completed) {
                    try {
                        player.start()
                    } catch (e: Throwable) {
                    }
                    startHapticLoop()
                }
                return
            }
            // A voice was chosen but its timings never arrived: load it again.
            if (currentVoiceId != null && sermonTimings == null && !current.loading && !current.sleepActive) {
                resumeForMyShow()
                return
            }
            requestFocus()
            if (!haptics.isStarted) {
                haptics.start(current.ambience, current.ambienceVolume)
            } else {
                haptics.setVolume(current.ambienceVolume)
            }
            _state.update { it.copy(playing = true) }
            if (current.sleepActive) {
                // Whole minutes left, rounded down with a minimum of 1. Example: 150,000 ms left
                // gives 2 minutes.
                val remaining = ((current.sleepUntil - SystemClock.elapsedRealtime()) / 60_000L).toInt()
                setSleepTimer(if (remaining < 1) 1 else remaining)
            } else if (!current.loading) {
                // Restarts the current segment from its beginning after a short pause.
                playSegment(current.segmentIndex, 300L)
            }
        }
    }

    /**
     * Marks the state playing and loading before calling loadVoice with resumeAfter, so the
     * segment loop starts once the voice arrives. Does nothing for an unknown voice id or an
     * inactive session.
     */
    fun resumeForMyShow() {
        val current = _state.value
        val voiceId = currentVoiceId
        if (voiceId != null) {
            val voice = VoiceManager.findVoice(voiceId)
            if (voice != null) {
                if (!current.active) return
                requestFocus()
                if (!haptics.isStarted) {
                    haptics.start(current.ambience, current.ambienceVolume)
                } else {
                    haptics.setVolume(current.ambienceVolume)
                }
                _state.update {
                    it.copy(playing = true, loading = true, loadProgress = 0f, voiceError = false)
                }
                loadVoice(voice, current.sessionId, true, false)
            }
        }
    }

    /**
     * The finally block cancels the vibration even when the segment job is cancelled partway
     * through a phase.
     */
    suspend fun breathe(segment: PlaybackSegment.BreathSegment) {
        try {
            runBreath(segment)
        } finally {
            val context = appContext
            if (context != null) {
                try {
                    val vibrator = (context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
                        ?.takeIf { it.hasVibrator() }
                    vibrator?.cancel()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Phases with zero seconds are skipped. Each phase publishes its label, length and start time,
     * sets the ambience effect, optionally plays a vibration waveform, and then waits out its
     * seconds. A cycle count below 1 runs nothing and only clears breathPhase.
     */
    suspend fun runBreath(segment: PlaybackSegment.BreathSegment) {
        val pattern = segment.pattern
        val phases = listOf(
            BreathPhase.INHALE to pattern.inhale,
            BreathPhase.HOLD to pattern.hold,
            BreathPhase.EXHALE to pattern.exhale,
            BreathPhase.HOLD_AFTER to pattern.holdAfter,
        ).filter { it.second > 0 }
        for (cycle in 1..segment.cycles) {
            for ((phase, seconds) in phases) {
                _state.update {
                    it.copy(
                        phaseLabel = phase.label,
                        breathPhase = phase,
                        phaseSeconds = seconds,
                        phaseStartedAt = SystemClock.elapsedRealtime(),
                        breathCycle = cycle,
                        breathCycles = segment.cycles,
                    )
                }
                haptics.setEffect(if (phase == BreathPhase.INHALE) SoundEffect.SOFT else SoundEffect.LOW)
                val context = appContext
                if (context != null) {
                    try {
                        // The preference defaults to on, and a failed read is treated as on.
                        val enabled = runCatching {
                            context.applicationContext.getSharedPreferences("breath_haptics", Context.MODE_PRIVATE)
                                .getBoolean("on", true)
                        }.getOrDefault(true)
                        if (enabled) {
                            val vibrator = (context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
                                ?.takeIf { it.hasVibrator() }
                            if (vibrator != null) {
                                // Cancels the previous phase's waveform, so hold phases, which get
                                // no new waveform, stay silent.
                                vibrator.cancel()
                                val rising = phase == BreathPhase.INHALE
                                if ((rising || phase == BreathPhase.EXHALE) && seconds >= 1 &&
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ) {
                                    // 250 ms pulses that swell during the inhale and fade during the exhale.
                                    val pulses = ((seconds * 1000L) / 250L).toInt().coerceIn(2, 80)
                                    // The pulse count is the phase length in quarter seconds,
                                    // clamped to 2..80. For example, 4 s gives 16 pulses, while 30
                                    // s is capped at 80 pulses, so the waveform lasts 20 s and
                                    // ends before the phase does.
                                    val pulseTimings = LongArray(pulses * 2)
                                    val amplitudes = IntArray(pulses * 2)
                                    for (i in 0 until pulses) {
                                        // fraction runs from 0 to 1 across the pulses, and is
                                        // reversed for the exhale so the pulses fade instead of
                                        // swell.
                                        var fraction = if (pulses == 1) 1.0f else i / (pulses - 1.0f)
                                        if (!rising) {
                                            fraction = 1.0f - fraction
                                        }
                                        // Each 250 ms slot is on for 18..60 ms and off for the
                                        // rest, with amplitude 40..180. Example with 16 inhale
                                        // pulses: the first is 18 ms on and 232 ms off at 40; the
                                        // last is 60 ms on and 190 ms off at 180.
                                        val on = (42 * fraction + 18).toLong()
                                        pulseTimings[i * 2] = on
                                        pulseTimings[i * 2 + 1] = 250L - on
                                        amplitudes[i * 2] = (140 * fraction + 40).toInt().coerceIn(1, 255)
                                        amplitudes[i * 2 + 1] = 0
                                    }
                                    // A repeat index of -1 plays the waveform once. Devices
                                    // without amplitude control get only the on/off timings.
                                    vibrator.vibrate(
                                        if (vibrator.hasAmplitudeControl()) {
                                            VibrationEffect.createWaveform(pulseTimings, amplitudes, -1)
                                        } else {
                                            VibrationEffect.createWaveform(pulseTimings, -1)
                                        }
                                    )
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
                coroutineScope {
                    delay(seconds * 1000L)
                }
            }
        }
        _state.update { it.copy(breathPhase = null) }
    }

    /**
     * Chooses the action from the published playing flag, so the caller does not need to track
     * play state.
     */
    fun togglePlayback() {
        if (_state.value.playing) {
            pause()
        } else {
            resume()
        }
    }
}
