package unnamed

/** The kind of pull a habit to avoid is; it picks the grounding step and the ride-out session ("w" + id). */
enum class GuideCategory(@JvmField val id: String) {
    EYES("eyes"),
    MONEY("money"),
    SUBSTANCE("substance"),
    SCREEN("screen"),
    GENERAL("general"),
}
