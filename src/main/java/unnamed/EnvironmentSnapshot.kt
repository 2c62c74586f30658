package unnamed

/** The day's readings stored with a headache entry (see HeadacheRepository's "env" keys). */
data class EnvironmentSnapshot(
    @JvmField val pressure: Double?,
    @JvmField val pressureChange: Double?,
    @JvmField val temperature: Double?,
    @JvmField val humidity: Int?,
    @JvmField val loudness: Int?,
    @JvmField val screenMinutes: Int?,
    @JvmField val lateScreenMinutes: Int?,
    @JvmField val steps: Int?,
    @JvmField val sleepMinutes: Int?,
    @JvmField val waterGlasses: Int?,
    @JvmField val cycleDay: Int?,
    @JvmField val nightNoise: Int?,
    @JvmField val snoring: Int?,
    @JvmField val coughs: Int?,
)
