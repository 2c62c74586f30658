// What CloudBackup.state shows of the cloud backup.
package unnamed

/**
 * Whether cloud backup is on, when it last ran (0 never), the last error ("" none), whether the
 * Freedom data goes into it, and whether a run is going on.
 */
data class BackupState(
    val cloudOn: Boolean,
    val lastAt: Long,
    val lastError: String,
    val includeFreedom: Boolean,
    val running: Boolean,
)
