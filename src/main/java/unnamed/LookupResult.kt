// What looking a backup up by its code gives (FetchBackupAction, BackupFileLoader): the backup, or a message.
package unnamed

/** A backup looked up by its code: a SnapshotResult, or a LookupSuccess carrying why not. */
interface LookupResult

/** The lookup ended without a backup; [message] tells the user why. */
data class LookupSuccess(@JvmField val message: String) : LookupResult
