package unnamed

/** One logged strength set: reps at a weight (0 or less for bodyweight work or a timed hold). */
data class BestRecord(@JvmField val reps: Int, @JvmField val weight: Double)
