package unnamed

/** What a step-counter reading adds: the [steps] credited, and the counter total kept as the next baseline. */
data class StepDelta(@JvmField val steps: Int, @JvmField val sensorSteps: Long)
