/*
 * Collects session events and reacts to each one. Entering a room or a feature set subscribes that
 * target's tracks. A local audio subscription stops the preconnect recording. A closed session
 * cancels the collector's scope. Every branch shares the `activeSubscriptions` set and the client,
 * property owner and recorder passed to the constructor, and any other event is ignored.
 */
package unnamed

import android.util.Log
import io.livekit.android.room.track.RemoteTrackPublication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedHashSet

class TrackSubscriptionCollector(
    private val scope: CoroutineScope,
    private val session: ApiClient,
    private val propertyOwner: PropertyOwner,
    private val preconnectRecorder: PreconnectRecorder,
    private val activeSubscriptions: LinkedHashSet<RemoteTrackPublication>,
    private val roomName: String,
) :
    FlowCollector<BaseSession> {
    override suspend fun emit(value: BaseSession) {
        val propertySetter = propertyOwner
        val localProperty = session
        val localPropertySetter = preconnectRecorder
        val remoteTrackPublications = activeSubscriptions
        // `when` is used as a statement here, so unmatched events fall to the empty else and
        // `emit` returns at once.
        when(value) {
            is RoomEntered -> coroutineScope {
                // `emit` does not return until the `coroutineScope` block and any children started
                // in it finish, so the next event waits.
                subscribeTracks(localProperty, value.room, remoteTrackPublications, propertySetter, localPropertySetter, roomName)
            }

            is FeatureSetEntered -> coroutineScope {
                subscribeTracks(localProperty, value.featureSet, remoteTrackPublications, propertySetter, localPropertySetter, roomName)
            }

            is LocalAudioSubscribed -> {
                if (compareLogLevel(Log.DEBUG, 7) >= 0) {
                    log(Log.DEBUG, "Local audio track has been subscribed to, stopping preconnect audio recording.", null)
                }
                stop(localProperty, propertySetter, localPropertySetter)
            }

            is SessionClosed -> scope.cancel()
            else -> {}
        }
    }
}
