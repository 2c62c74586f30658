// The keys an account's name and password yield (AppAccount.deriveKeys).
package unnamed

/** The key the backup code is wrapped under, and the password the account signs in with. */
class BackupMetadata(@JvmField val wrapKey: ByteArray, @JvmField val authPassword: String)
