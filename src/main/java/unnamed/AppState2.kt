package unnamed

/**
 * SafetySharing's saved state: the safety circle (id and owner), the name shown to it, the walk
 * being shared (since, until, check-in due time), the check-in prompt, the SOS, the defaults for
 * the next share and the emergency number. Each field is stored under its own name in the
 * "alvalio_safety" preferences.
 */
data class AppState2(
    val circleId: String,
    val ownerUid: String,
    val myName: String,
    val sharing: Boolean,
    val shareStartedAt: Long,
    val shareUntil: Long,
    val dueAt: Long,
    val checkInPrompt: Boolean,
    val promptKind: String,
    val sosActive: Boolean,
    val sosAt: Long,
    val shareNext: Boolean,
    val nextHours: Int,
    val nextDueMin: Int,
    val tellOnStart: Boolean,
    val emergencyNumber: String,
) {
    /** True while this user is in a safety circle, which sharing, alerts and SOS all need. */
    fun isSharingActive(): Boolean = circleId.isNotBlank()
}
