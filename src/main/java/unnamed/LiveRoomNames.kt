package unnamed

// Names the live room code uses for RoomManager's things.

/** The live room state, as the study sheet and the hand-raise coroutine call it. */
typealias RoomState = LiveRoomState

/** A LiveKit participant identity. */
typealias ParticipantIdentity = io.livekit.android.room.participant.Participant.Identity

/** RoomManager, as the snackbar effect calls it. */
typealias LiveRoomStore = RoomManager

/** RoomManager, as the room-action coroutine calls it. */
typealias LiveRoomRepository = RoomManager

/** The user's own LiveKit participant. */
typealias HttpSession = io.livekit.android.room.participant.LocalParticipant

/** Where a LiveKit track comes from (microphone, camera, ...). */
typealias TrackSource = io.livekit.android.room.track.Track.Source

// LiveKit room events under the names RoomEventCollector gives them.
typealias RoomConnected = io.livekit.android.events.RoomEvent.Reconnected
typealias RoomDisconnected = io.livekit.android.events.RoomEvent.Reconnecting
typealias ParticipantsSync = io.livekit.android.events.RoomEvent.ParticipantConnected
typealias ParticipantHandCleared = io.livekit.android.events.RoomEvent.ParticipantDisconnected
typealias ParticipantsSnapshot = io.livekit.android.events.RoomEvent.ActiveSpeakersChanged
typealias SpeakerChanged = io.livekit.android.events.RoomEvent.ParticipantPermissionsChanged
typealias MicMuted = io.livekit.android.events.RoomEvent.TrackMuted
typealias DataMessage = io.livekit.android.events.RoomEvent.DataReceived
typealias ConnectionChanged = io.livekit.android.events.RoomEvent.Disconnected

/** The participant's identity as text, or null before the server gave it one. */
fun io.livekit.android.room.participant.Participant.identity(): String? = identity?.value
