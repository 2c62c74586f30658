/*
 * Maps the listening controller's state, drops repeated values, and hands each change to
 * PlaybackStateCollector along with the service and scope.
 */
package unnamed

import com.alvalio.app.audio.BibleListeningService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun observePlaybackJob(service: BibleListeningService, scope: CoroutineScope) {
    MappedStateFlow(BibleListeningController.state, 0)
        .distinctUntilChanged()
        .collect(PlaybackStateCollector(2, service, scope))
}
