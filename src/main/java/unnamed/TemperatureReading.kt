package unnamed

/**
 * One temperature reading in °F: when, where it was taken, the age group, whose it is ("me" or a
 * name) and where it came from ("manual" or the device's package). TemperatureLog stores them.
 */
class TemperatureReading(epochMs: Long, fahrenheit: Double, @JvmField val site: MeasureSite, @JvmField val ageGroup: AgeGroup, source: String, device: String) {
    @JvmField val timestamp: Long = epochMs
    @JvmField val temp: Double = fahrenheit
    @JvmField val who: String = source
    @JvmField val note: String = device
    val timeMs: Long get() = timestamp
}
