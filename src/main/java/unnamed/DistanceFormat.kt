package unnamed

import java.util.Locale

/** Picks the distance unit for a country and converts to it for display. */
object DistanceFormat {
    /** Countries whose road distances are given in miles: the United States, the United Kingdom, Liberia and Myanmar. */
    private val milesCountries = setOf("US", "GB", "LR", "MM")

    /** The unit people in the country (ISO 3166 code, e.g. Locale.getDefault().country) use. */
    @JvmStatic
    fun forCountry(country: String): DistanceUnit =
        if (country.uppercase(Locale.ROOT) in milesCountries) DistanceUnit.MILES else DistanceUnit.KILOMETERS

    /** A speed in metres per second as units per hour (km/h or mph). */
    @JvmStatic
    fun convert(unit: DistanceUnit, metresPerSecond: Double): Double =
        if (unit == DistanceUnit.MILES) metresPerSecond * 3600.0 / 1609.344 else metresPerSecond * 3.6
}
