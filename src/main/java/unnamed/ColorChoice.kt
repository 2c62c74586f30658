package unnamed

/** What a challenge counts (Challenge.metric); the code names these two kinds, and no file holds the others or their labels. */
enum class ColorChoice { STEP_GOAL, PRAYER }
