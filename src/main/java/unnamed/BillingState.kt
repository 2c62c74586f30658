package unnamed

/**
 * Health Connect as HealthSyncRepository.publicState shows it: its availability, the read
 * permissions granted (of HealthDataReader.supportedTypeNames), the last data read (account),
 * whether a sync is running, when the last one finished (epoch ms), the last sync error, the
 * user's settings for counting Health Connect steps and letting the coach use the data, whether
 * the first availability check has finished, and whether background reads are granted.
 */
data class BillingState(
    @JvmField val status: AvailabilityStatus,
    @JvmField val grantedPermissions: Set<String>,
    @JvmField val account: BillingAccount?,
    @JvmField val syncing: Boolean,
    @JvmField val lastSyncMs: Long,
    @JvmField val error: String?,
    @JvmField val useSteps: Boolean,
    @JvmField val coachUse: Boolean,
    @JvmField val startupDone: Boolean,
    @JvmField val backgroundPermission: Boolean,
) {
    /** Health Connect can be read from. */
    val isAvailable: Boolean
        get() = status == AvailabilityStatus.AVAILABLE
}
