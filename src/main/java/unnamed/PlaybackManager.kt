/*
 * PlaybackManager keeps a single MediaPlayer and a queue of playlist indices, and it publishes
 * everything the UI shows through one state flow. startPlayback sets the playlist, builds the
 * queue, asks for audio focus, starts the foreground service and calls playCurrent. playCurrent
 * releases the old player and launches a preparation job on a main-thread scope. playNext,
 * skipPrevious and onTrackError move currentIndex and call playCurrent again, while stop cancels
 * every job, gives up focus and resets the state. playRequested holds the play or pause choice
 * made while no prepared player exists.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import androidx.core.content.ContextCompat
import com.alvalio.app.audio.MusicPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * App-wide singleton that owns music playback.
 */
object PlaybackManager {

    /**
     * Every change goes through update with copy, so fields not named in a call keep their values.
     */
    val _state = MutableStateFlow(
        PlayerState2(
            isActive = false,
            isPlaying = false,
            isLoading = false,
            trackTitle = "",
            trackSubtitle = "",
            currentIndex = 0,
            queueSize = 0,
            position = 0,
            duration = 0,
            repeat = true,
            shuffle = false,
            volume = 0.8f,
            sleepTimerEnd = 0L,
            currentTrackId = "",
            errorMessage = ""
        )
    )
    val stateFlow: StateFlow<PlayerState2> = _state.asStateFlow()

    /**
     * Main.immediate runs jobs on the main thread, and SupervisorJob keeps a failing job from
     * cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var appContext: Context? = null
    var mediaPlayer: MediaPlayer? = null
    var playJob: Job? = null
    var resumeJob: Job? = null
    var sleepTimerJob: Job? = null

    /**
     * queue holds playlist indices in play order, and currentIndex points into queue rather than
     * into playlist.
     */
    var playlist: List<PlayableTrack> = emptyList()
    var queue: List<Int> = emptyList()
    var currentIndex = 0
    var playRequested = true
    /**
     * Counts failed tracks since the last startPlayback and is not cleared after a successful
     * track.
     */
    var errorCount = 0

    // Audio focus
    var focusRequest: AudioFocusRequest? = null
    var focusLost = false
    /**
     * When set, applyVolume plays at 30% of the chosen volume.
     */
    var ducked = false
    val focusListener = AudioFocusListener(2)

    /**
     * Returns quietly before any startPlayback has set a context. On API 26 and up, the request is
     * built once and cached, so stop can abandon that same object.
     */
    fun requestAudioFocus() {
        val am = appContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val req = focusRequest ?: NotificationChannels3.newFocusRequestBuilder()
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setOnAudioFocusChangeListener(focusListener)
                .build().also { focusRequest = it }
            NotificationChannels2.requestFocus(am, req)
        } else {
            @Suppress("DEPRECATION")
            am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /**
     * Starts fresh playback with a new playlist, stopping anything currently playing.
     */
    fun startPlayback(
        startIndex: Int,
        context: Context,
        initialTracks: List<PlayableTrack>,
        shuffleMode: Boolean
    ) {
        // An empty list returns before anything changes, so current playback keeps going.
        if (initialTracks.isEmpty()) return
        appContext = context.applicationContext

        // Count the feature under the part of the first track id before ':'
        // (the whole id when there is no ':').
        val firstId = initialTracks[startIndex.takeIf { it in initialTracks.indices } ?: 0].id
        val prefix = firstId.substringBefore(':', firstId)
        FeatureUsageTracker.countFeature("listen_music_$prefix")

        // The old session ends and its player is released before the new playlist and queue
        // replace the old ones.
        PlaybackEvents.onPlaybackEnded()
        releasePlayer()

        playlist = initialTracks
        // Without shuffle, size 5 and start 2 give [2, 3, 4, 0, 1].
        queue = buildQueue(initialTracks.size, startIndex.coerceAtMost(initialTracks.lastIndex), shuffleMode)
        currentIndex = 0
        errorCount = 0
        playRequested = true

        // isLoading stays true until the preparation job reports back.
        _state.update {
            it.copy(
                isActive = true,
                isPlaying = true,
                isLoading = true,
                shuffle = shuffleMode,
                queueSize = initialTracks.size,
                errorMessage = ""
            )
        }

        requestAudioFocus()
        // Start the foreground playback service; failures are ignored.
        val serviceContext = context.applicationContext
        runCatching {
            ContextCompat.startForegroundService(serviceContext, Intent(serviceContext, MusicPlaybackService::class.java))
        }
        playCurrent()
    }

    /**
     * With shuffle, the start index always comes first and the rest follow in random order. For
     * example, size 4 and start 2 could give [2, 0, 3, 1].
     */
    fun buildQueue(size: Int, startIndex: Int, shuffleMode: Boolean): List<Int> =
        if (!shuffleMode) (startIndex until size) + (0 until startIndex)
        else listOf(startIndex) + (0 until size).filter { it != startIndex }.shuffled()

    fun playCurrent() {
        val context = appContext ?: return
        // Returns when there is no context or currentIndex is off the queue, for example after
        // stop.
        val track = playlist.getOrNull(queue.getOrNull(currentIndex) ?: -1) ?: return
        // Both jobs are cancelled before the release, so neither keeps working on a player that is
        // about to go away.
        playJob?.cancel()
        resumeJob?.cancel()
        releasePlayer()

        _state.update {
            it.copy(
                isLoading = true,
                isPlaying = playRequested,
                trackTitle = track.title,
                trackSubtitle = track.subtitle,
                currentIndex = currentIndex,
                position = 0,
                duration = 0,
                currentTrackId = track.id
            )
        }

        val task = MediaPlayerPreparer(context, track)
        playJob = scope.launch(block = task)
    }

    /** Advances the queue; at its end it wraps when repeat is on or [fromUser] is set, else stops. */
    fun playNext(fromUser: Boolean) {
        if (currentIndex + 1 < queue.size) {
            currentIndex++
        } else if (_state.value.repeat || fromUser) {
            currentIndex = 0
            // When it wraps in shuffle mode, the new queue starts with the old first entry. For
            // example, [3, 0, 2, 1] becomes 3 followed by a new shuffle of 0, 1 and 2.
            if (_state.value.shuffle) {
                queue = buildQueue(playlist.size, queue.getOrNull(currentIndex) ?: 0, true)
            }
        } else {
            // This is reached only at the end of the queue, with repeat off and no user request.
            stop()
            return
        }
        playCurrent()
    }

    /** Stops playback entirely and clears the queue. */
    fun stop() {
        sleepTimerJob?.cancel()
        sleepTimerJob = null

        playJob?.cancel()
        resumeJob?.cancel()
        releasePlayer()

        val am = appContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (am != null) {
            // Focus is given up only when a context exists, and focusRequest is cleared so the
            // next request builds a new one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { NotificationChannels3.abandonFocus(am, it) }
            } else {
                @Suppress("DEPRECATION") am.abandonAudioFocus(focusListener)
            }
            focusRequest = null
            ducked = false
        }

        playlist = emptyList()
        queue = emptyList()
        currentIndex = 0

        // errorMessage is left untouched here, so onTrackError's message survives a stop.
        _state.update {
            it.copy(
                isActive = false,
                isPlaying = false,
                isLoading = false,
                trackTitle = "",
                trackSubtitle = "",
                currentIndex = 0,
                queueSize = 0,
                position = 0,
                duration = 0,
                sleepTimerEnd = 0,
                currentTrackId = ""
            )
        }
    }

    fun togglePlayPause() {
        val mp = mediaPlayer
        if (!_state.value.isActive) return

        // With no player ready, only the intended state flips, and the preparation job is left to
        // act on playRequested.
        if (mp == null || _state.value.isLoading) {
            playRequested = !playRequested
            _state.update { it.copy(isPlaying = playRequested) }
            return
        }

        // runCatching treats an isPlaying call that throws as not playing, so the toggle then
        // resumes.
        val isNowPlaying = runCatching { mp.isPlaying }.getOrDefault(false)
        if (isNowPlaying) pause() else resume()
    }

    fun pause() {
        playRequested = false
        focusLost = false
        // takeIf skips pause on a player that is not playing.
        runCatching { mediaPlayer?.takeIf { it.isPlaying }?.pause() }
        _state.update { it.copy(isPlaying = false) }
    }

    fun resume() {
        if (!_state.value.isActive) return
        playRequested = true
        requestAudioFocus()

        val mp = mediaPlayer
        // During loading, only the flag and the state change, and the player starts once it is
        // prepared.
        if (mp != null && !_state.value.isLoading) {
            runCatching { mp.start() }
            _state.update { it.copy(isPlaying = true) }
            // Any old poller is cancelled first, so only one runs at a time.
            resumeJob?.cancel()
            resumeJob = scope.launch(block = MediaPlaybackPoller(2))
        } else {
            _state.update { it.copy(isPlaying = true) }
        }
    }

    fun skipNext() {
        if (!_state.value.isActive || playlist.isEmpty()) return
        playNext(true)
    }

    fun skipPrevious() {
        if (!_state.value.isActive || playlist.isEmpty()) return

        if (mediaPlayer != null && !_state.value.isLoading) {
            val pos = runCatching { mediaPlayer?.currentPosition ?: 0 }.getOrDefault(0)
            // More than 3 seconds in, this restarts the track. For example, at 4000 ms it seeks to
            // 0 and stays on the same track.
            if (pos > 3_000) {
                seekTo(0)
                return
            }
        }

        // At the first entry with repeat on, it jumps to the last queue entry. With repeat off, it
        // stays at 0 and replays that track.
        currentIndex = if (currentIndex > 0) currentIndex - 1 else if (_state.value.repeat) queue.size - 1 else 0
        playCurrent()
    }

    fun seekTo(positionMs: Int) {
        val mp = mediaPlayer ?: return
        if (_state.value.isLoading) return
        // For example, a duration of 60000 turns 90000 into 60000 and -5 into 0.
        val target = positionMs.coerceIn(0, _state.value.duration.coerceAtLeast(0))
        runCatching {
            mp.seekTo(target)
        }
        _state.update { it.copy(position = target) }
    }

    fun startSleepTimer(minutes: Int) {
        sleepTimerJob?.cancel()
        if (minutes <= 0 || !_state.value.isActive) {
            _state.update { it.copy(sleepTimerEnd = 0) }
            return
        }
        // The Long multiplier avoids Int overflow, so 15 minutes adds 900000 ms.
        val endTime = System.currentTimeMillis() + minutes * 60_000L
        _state.update { it.copy(sleepTimerEnd = endTime) }
        sleepTimerJob = scope.launch(block = AlarmFadeOut(minutes))
    }

    fun applyVolume() {
        // For example, a volume of 0.8 while ducked gives 0.24 on both channels.
        val vol = _state.value.volume * if (ducked) 0.30f else 1f
        runCatching { mediaPlayer?.setVolume(vol, vol) }
    }

    fun applyLooping() {
        val mp = mediaPlayer ?: return
        runCatching {
            // The player loops only for a single-track playlist with repeat on, so that track
            // restarts without advancing the queue.
            mp.isLooping = playlist.size == 1 && _state.value.repeat
        }
    }

    fun onTrackError(track: PlayableTrack) {
        errorCount++
        _state.update {
            it.copy(errorMessage = "Couldn't play ${track.title}.")
        }
        // Stops once the error count reaches the playlist size. For example, with 3 tracks, the
        // third failure ends playback.
        if (errorCount >= playlist.size) {
            stop()
            _state.update {
                it.copy(errorMessage = "Couldn't play ${track.title}.")
            }
        } else {
            playNext(false)
        }
    }

    fun releasePlayer() {
        val mp = mediaPlayer
        // The field is cleared first, so no other method sees a player that is being released.
        mediaPlayer = null
        if (mp != null) {
            runCatching {
                // Listeners are detached before release, so no callback reaches the manager
                // afterwards, and runCatching ignores any error from these calls.
                mp.setOnPreparedListener(null)
                mp.setOnCompletionListener(null)
                mp.setOnErrorListener(null)
                mp.release()
            }
        }
    }
}
