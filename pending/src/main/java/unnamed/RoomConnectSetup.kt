/*
 * Builds the engine's publisher and subscriber transports under a mutex with a double check, so
 * concurrent callers create them only once. The join info decides which configuration setting is
 * stored and which transport's observer gets the state listeners. The publisher then opens an
 * ordered data channel and two unordered ones with no retransmits. Cancellation is checked before
 * each stage, so a cancelled join stops between stages and releases the lock when the block exits.
 */
package unnamed

import io.livekit.android.room.RTCEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import livekit.org.webrtc.DataChannel

/**
 * Creates the publisher and subscriber transports and their data channels once,
 * holding the room's setup lock.
 */
internal suspend fun connectRoom(
    scope: CoroutineScope,
    room: RTCEngine,
    engine: JoinInfo,
    options: ConnectionSettings,
) {
    scope.ensureActive()
    // Fast path without the lock: return when both transports already exist, while a half-finished
    // setup falls through and is rebuilt.
    if (room.publisher != null && room.y != null) {
        return
    }
    room.N.withLock {
        scope.ensureActive()
        // Another caller may have finished the setup while this one waited for the lock.
        if (room.publisher == null || room.y == null) {
            if (engine.hasConfiguration()) {
                room.t = engine
                    .getConfiguration().getSetting()
            } else {
                room.t = null
            }

            val configuration = RTCEngine.c(room, JoinInfoAdapter(engine), options)

            // Close any previous transport before replacing it.
            room.publisher?.close()
            room.publisher = (room.b as DefaultTransportFactory).create(configuration, room.v, room.v)

            room.y?.close()
            val subscriberObserver = room.w
            room.y = (room.b as DefaultTransportFactory).create(configuration, subscriberObserver, null)

            val metadataChannel = PrimaryStateListener(
                room,
            )

            val publisherObserver = room.v

            // When the subscriber is not primary, only the publisher observer gets the primary
            // state listener; otherwise the subscriber observer gets it together with a data
            // listener, and the publisher gets its own publisher listener.
            if (!engine.isSubscriberPrimary()) {
                publisherObserver.stateListener = metadataChannel
            } else {
                subscriberObserver.dataListener = DataMessageListener(
                    room,
                )

                subscriberObserver.stateListener = metadataChannel
                publisherObserver.stateListener = PublisherStateListener(
                    room,
                )
            }

            scope.ensureActive()
            room.z = room.publisher?.withPeerConnection(
                CreateReliableChannel(
                    DataChannel.Init().apply {
                        ordered = true
                    },
                    room,
                    null,
                ),
            )

            scope.ensureActive()
            // Unordered with zero retransmits, so a lost message is dropped rather than resent.
            room.A = room.publisher?.withPeerConnection(
                CreateLossyChannel(
                    DataChannel.Init().apply {
                        ordered = false
                        maxRetransmits = 0
                    },
                    room,
                    null,
                ),
            )

            scope.ensureActive()
            // Unlike the two channels above, the channel returned here is not stored on the room.
            room.publisher?.withPeerConnection(
                CreateAuxiliaryChannel(
                    DataChannel.Init().apply {
                        ordered = false
                        maxRetransmits = 0
                    },
                    room,
                    null,
                ),
            )
        }
    }
}
