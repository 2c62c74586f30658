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

    companion object {
        /**
         * The copy the Java callers make (SettingWriter): bit i of [defaults] set keeps state's
         * i-th value (in constructor order), a clear bit takes the value passed.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            state: BillingState, status: AvailabilityStatus?, grantedPermissions: Set<String>?,
            account: BillingAccount?, syncing: Boolean, lastSyncMs: Long, error: String?, useSteps: Boolean,
            coachUse: Boolean, startupDone: Boolean, backgroundPermission: Boolean, defaults: Int,
        ): BillingState = BillingState(
            if (defaults and 1 != 0) state.status else status!!,
            if (defaults and 2 != 0) state.grantedPermissions else grantedPermissions!!,
            if (defaults and 4 != 0) state.account else account,
            if (defaults and 8 != 0) state.syncing else syncing,
            if (defaults and 16 != 0) state.lastSyncMs else lastSyncMs,
            if (defaults and 32 != 0) state.error else error,
            if (defaults and 64 != 0) state.useSteps else useSteps,
            if (defaults and 128 != 0) state.coachUse else coachUse,
            if (defaults and 256 != 0) state.startupDone else startupDone,
            if (defaults and 512 != 0) state.backgroundPermission else backgroundPermission,
        )
    }
}
