package unnamed

/** Why linking to an accountability pair by its invite code did not happen. */
enum class PairStatus {
    INVALID_CODE,
    OWN_CODE,
    NOT_ALLOWED,
    FAILED,
}
