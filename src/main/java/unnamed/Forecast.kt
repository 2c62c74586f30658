package unnamed

/** The forecast's reading for now, its 24-hour and coming 12-hour change, and its days. */
class Forecast(
    val pressureHpa: Double?,
    val drop24h: Double?,
    val predictedDrop12h: Double?,
    val temperatureC: Double?,
    val humidity: Int?,
    val daily: Map<String, HourBucket>,
)

/** One forecast day: pressure range, largest 24-hour fall, highest temperature and humidity. */
class HourBucket(
    val minPressure: Double?,
    val maxPressure: Double?,
    val maxDrop24h: Double?,
    val maxTemperatureC: Double?,
    val maxHumidity: Int?,
)
