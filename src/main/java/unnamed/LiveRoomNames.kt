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

/** Where a LiveKit track comes from (microphone, camera, ...). */
typealias TrackSource = io.livekit.android.room.track.Track.Source

/** The participant's identity as text, or null before the server gave it one. */
fun io.livekit.android.room.participant.Participant.identity(): String? = identity?.value
