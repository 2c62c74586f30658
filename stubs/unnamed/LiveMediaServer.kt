// Stand-in for LiveKit's media server and the native WebRTC part that reaches it: neither is here (the
// registry's LiveKit carries its WebRTC library built for Android devices only, and no media server is
// served). It lets the caller into the room the rooms endpoint handed out, under the uid the room token
// was made for, keeps who is in each room and carries no audio.
package unnamed

/** The rooms the stand-in media server holds: room id to the people in it, in the order they came. */
object LiveMediaServer {
    private val rooms = HashMap<String, MutableList<Participant>>()

    /** Lets [uid] into the room [config] names with the role the rooms endpoint gave; returns who is in it now. */
    fun join(config: LiveRoomConfig, uid: String, name: String): List<Participant> = synchronized(rooms) {
        val people = rooms.getOrPut(config.rid) { mutableListOf() }
        people.removeAll { it.uid == uid }
        people += Participant(uid, name, config.role, 0L, -1L, false, false, false)
        people.toList()
    }

    /** Who is in room [rid]; empty when the room is not open. */
    fun participants(rid: String): List<Participant> = synchronized(rooms) { rooms[rid]?.toList() ?: emptyList() }

    /** [uid] leaves room [rid]; the room closes when the last person has left. */
    fun leave(rid: String, uid: String) = synchronized(rooms) {
        val people = rooms[rid] ?: return@synchronized
        people.removeAll { it.uid == uid }
        if (people.isEmpty()) rooms.remove(rid)
    }
}
