package unnamed

/** A plan shared through a multi-seat code: seats in all, usedSeats of them claimed. */
data class FamilyGroup(
    @JvmField val groupId: String,
    @JvmField val seats: Int,
    @JvmField val code: String,
    @JvmField val usedSeats: Int,
    @JvmField val ownerId: String,
) {
    /** A two-seat code is shared with a partner, a larger one with the family. */
    fun label(): String = if (seats == 2) "Partner plan" else "Family plan"
}
