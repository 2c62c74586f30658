package unnamed

/** The kind of a phase of a walking plan, in the order the coach's cues are chosen by. */
enum class WalkPhase2(@JvmField val label: String) {
    WARM_UP("Warm-up"),
    MAIN("Main"),
    RECOVER("Recover"),
    COOL_DOWN("Cool-down"),
}
