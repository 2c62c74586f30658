// The exercises the camera form coach counts, in the order PoseAnalyzer's thresholds and PoseFeedbackFunction's landmarks take them.
package unnamed

/**
 * title: the exercise as the Form Coach entry lists it ("Squats, push-ups, lunges, curls and
 * sit-ups"); subtitle and category: the Form Coach icon; hint: the exercise's movement cue from
 * PoseFeedbackFunction.
 */
enum class PoseMode(val title: String, val subtitle: String, val hint: String, val category: String) {
    SQUAT("Squats", "\uD83D\uDCAA", "Bend your knees \u2014 lower into the squat", "\uD83D\uDCAA"),
    PUSH_UP("Push-ups", "\uD83D\uDCAA", "Lower your chest toward the floor", "\uD83D\uDCAA"),
    LUNGE("Lunges", "\uD83D\uDCAA", "Step forward and bend your front knee", "\uD83D\uDCAA"),
    BICEP_CURL("Curls", "\uD83D\uDCAA", "Curl up \u2014 squeeze at the top", "\uD83D\uDCAA"),
    SIT_UP("Sit-ups", "\uD83D\uDCAA", "Curl up toward your knees", "\uD83D\uDCAA"),
}
