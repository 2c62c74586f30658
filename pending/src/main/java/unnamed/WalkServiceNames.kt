package unnamed

/* The walk service's names for members that stand under other names. */

/** Step distance walked outdoors while GPS gave no recent move (carriedDistance; cleared on resume). */
var StepTracker.extraDistance: Double by StepTracker::distanceAdjustment

/** A location source was started, so the live walk reports the GPS state (see snapshot's lockStatus). */
var StepTracker.nativeFixes: Boolean by StepTracker::firstRun

fun BodyMetrics.hasStride(): Boolean = isCalibrated()
val BodyMetrics.strideMeters: Double get() = calibratedStride
fun BodyMetrics.defaultStride(): Double = estimatedStride()

fun DistanceFormat.unitForCountry(country: String): DistanceUnit = forCountry(country)
fun DistanceFormat.format(unit: DistanceUnit, km: Double, decimals: Int): String = formatWithUnit(unit, km, decimals)

fun WalkRecord.copy(hasRoute: Boolean = this.hasRoute): WalkRecord = WalkRecord.copy(this, hasRoute, aiCheck, prayers, 0)
