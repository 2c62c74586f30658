package unnamed

/**
 * The step apps HealthDataReader counts, read off RecoveryInsights: their packages (every known
 * source app except Health Connect itself and Strava), the display name of each source app, and
 * the most steps one 15-minute bucket may add.
 */
@Suppress("UNCHECKED_CAST")
internal object StepSources {
    val packages: Set<String>
        get() = RecoveryInsights.unlistedSourcePackages as Set<String>

    val appNames: Map<String, String>
        get() = RecoveryInsights.sourceApps as Map<String, String>

    val bucketCap: Double
        get() = RecoveryInsights.targetScore
}
