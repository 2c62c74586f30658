package unnamed

/** What a challenge counts (Challenge.metric); the code names these two kinds, and no file holds the others or their labels. */
enum class ColorChoice {
    STEP_GOAL, PRAYER;

    companion object {
        /** The goals a new challenge can be set on (the new-challenge dialog's chips). */
        val options: List<ColorChoice> get() = entries
    }
}
