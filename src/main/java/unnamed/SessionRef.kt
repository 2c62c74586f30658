package unnamed

/** A guided coping exercise from SafetyPlan.copingExercises; its screen shows one step at a time. */
class SessionRef(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val steps: List<String>,
)
