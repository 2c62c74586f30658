package unnamed

/**
 * The kind of group a live room belongs to; code is its Firestore collection, and the order picks
 * the field that names the group's owner (ownerUid, moderatorUid, createdBy; see DocumentOwner).
 */
enum class RoomInfo(@JvmField val code: String) {
    CHURCH("churches"),
    CIRCLE("cycleCircles"),
    RELAY("familyRelays"),
    LEAGUE("faithLeagues"),
}
