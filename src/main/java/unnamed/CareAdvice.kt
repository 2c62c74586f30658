package unnamed

/** What a temperature reading means (TemperatureLog.adviceFor): severity 1..6, a title and the lines under it. */
class Advice2(@JvmField val severity: Int, @JvmField val title: String, @JvmField val lines: List<String>)

/** The blood pressure screen's note on recent readings: level 2..4, a title and the detail. */
class BpAdvice(@JvmField val level: Int, @JvmField val title: String, @JvmField val detail: String)
