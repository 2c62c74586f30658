package unnamed

/** A group as its pickers list it: member count, document id, name and kind ("circle", "relay" or the league's type). */
class KeyHolder(@JvmField val memberCount: Int, @JvmField val key: String, @JvmField val name: String, @JvmField val type: String)

/** The group's document id, as the state collectors name it. */
val KeyHolder.id: String get() = key
