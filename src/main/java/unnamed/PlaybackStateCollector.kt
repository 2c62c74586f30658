package unnamed

import com.alvalio.app.audio.MusicPlaybackService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Pushes each distinct playback state from the manager into the service.
 */
internal suspend fun collectPlaybackState(service: MusicPlaybackService) {
    // Only queue, index and isPlaying are compared, so changes to other state fields never reach
    // the service.
    PlaybackManager.stateFlow.map { state ->
        Triple(state.queue, state.index, state.isPlaying)
    }.distinctUntilChanged().collect { (queue, index, playing) ->
        service.applyTracks(queue, index, playing)
    }
}
