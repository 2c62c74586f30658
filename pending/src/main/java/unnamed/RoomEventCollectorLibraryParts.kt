// RoomEventCollector's kinds that are LiveKit's own Room event code (kinds 1, 2 and the rest: room actions re-posted on the room's event bus, track updates of a participant): no app code creates a collector of these kinds (SharedFlowCollector2 uses 0; FlowCollectJob2, which nothing calls, passes 3 with a non-Room client), and they can't compile against the served LiveKit (RoomEvent is sealed, Room.eventBus is private).
package unnamed

import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns flow values into room events by kind: room actions for kinds 1 and 3 or higher, and track
 * updates for kind 2.
 */
class RoomEventCollectorLibraryParts(
    val viewModel: Room,
    val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            // ConnectRequest posts ModeChanged only while CONNECTED; most other actions post
            // straight to the bus, and a few go through emitIfConnected.
            1 -> {
                val action = value as RoomAction
                when (action) {
                    is ConnectRequest -> {
                        if (viewModel.connectionState() == ConnectionState.CONNECTED) {
                            viewModel.eventBus.postEvent(ModeChanged())
                        }
                    }
                    is LeaveRequest -> viewModel.eventBus.postEvent(ParticipantsUpdated())
                    is SpeakerRequest -> viewModel.eventBus.postEvent(ParticipantsUpdated())
                    is JoinRequest -> viewModel.eventBus.postEvent(ParticipantsUpdated())
                    is RefreshRequest -> viewModel.emitIfConnected(ParticipantsUpdated())
                    is ParticipantCommand -> viewModel.emitIfConnected(StageChanged(action.current, action.previous))
                    is ReconnectRequest -> viewModel.emitIfConnected(LayoutChanged())
                    is ChannelEvent -> viewModel.eventBus.postEvent(RoomEvent.ParticipantPermissionsChanged(action.participant, action.permissions))
                    is PeerNotice -> viewModel.eventBus.postEvent(ParticipantStateChanged(action.participant))
                    else -> {}
                }
            }
            2 -> handleTrackUpdate(value as TrackUpdate)
            else -> {
                // Every action handled here goes through emitIfConnected, unlike kind 1, where
                // several post straight to the bus.
                val command = value as RoomAction
                when (command) {
                    is ConnectRequest -> viewModel.emitIfConnected(ModeChanged())
                    is TrackRequest -> viewModel.emitIfConnected(ParticipantsUpdated())
                    is MuteRequest -> viewModel.emitIfConnected(ScreenChanged())
                    is ChannelEvent -> viewModel.emitIfConnected(RoomEvent.ParticipantPermissionsChanged(command.participant, command.permissions))
                    is RefreshRequest -> viewModel.emitIfConnected(ParticipantsUpdated())
                    is ParticipantCommand -> viewModel.emitIfConnected(StageChanged(command.current, command.previous))
                    is ReconnectRequest -> viewModel.emitIfConnected(LayoutChanged())
                    else -> {}
                }
            }
        }
    }

    private fun handleTrackUpdate(update: TrackUpdate) {
        // A removed track goes to the room's own handler; only an unsubscribe is handled inline
        // here.
        if (update is TrackRemoved) {
            viewModel.handleTrackRemoved(update.publication)
        } else if (update is TrackUnsubscribed) {
            val trackId = update.trackId
            val publication = update.publication
            // The participant is looked up by the publication's identity; if none is found,
            // nothing is removed and no event is posted.
            val participant = viewModel.participantsByIdentity()[ParticipantIdentity(publication.participantIdentity)]
            if (participant != null) {
                val holder = participant.publications
                // The first publication whose track id equals the update's trackId is taken as the
                // match.
                val match = holder.publicationsMap.values.firstOrNull { it.track.describe().id == trackId }
                if (match != null) {
                    // The check and the replacement happen under the holder's lock, so a writer
                    // using the same lock cannot change the map between them; the map is swapped
                    // for a copy without the sid rather than edited in place.
                    synchronized(holder.lock) {
                        // Remove it only while this exact instance is still in the map.
                        if (holder.publicationsMap.values.any { it === match }) {
                            holder.publicationsMap = holder.publicationsMap - match.sid
                        }
                    }
                }
                // Both events are posted whenever the participant exists, even if no publication
                // matched.
                val owner = holder.ownerRef.participant
                owner.eventBus.tryPostEvent(TrackListChanged(owner), owner.scope)
                viewModel.eventBus.tryPostEvent(ParticipantsUpdated(), viewModel.scope)
            }
        }
    }
}
