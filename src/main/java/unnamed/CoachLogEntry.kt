package unnamed

/** One form-coach set in FORM_COACH_LOG: reps, weight, when, its id and the PoseMode name. */
data class CoachLogEntry(
    @JvmField val reps: Int,
    @JvmField val weight: Int,
    @JvmField val timestamp: Long,
    @JvmField val id: String,
    @JvmField val mode: String,
)
