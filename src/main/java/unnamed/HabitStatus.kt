package unnamed

/** Why joining a habit circle by its invite code did not happen. */
enum class HabitStatus {
    INVALID_CODE,
    PERMISSION_DENIED,
    FAILED,
}
