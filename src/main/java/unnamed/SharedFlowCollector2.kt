/*
 * Passes each room event to a RoomEventCollector; never returns normally.
 */
package unnamed

internal suspend fun sharedFlowCollector2(owner: io.livekit.android.room.Room): Nothing {
    owner.events.events.collect(RoomEventCollector(owner, 0))
}
