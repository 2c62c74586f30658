package unnamed

/** What a backup code yields: the backup's id and auth token (hex) and its AES key. */
class BackupKeys(@JvmField val id: String, @JvmField val authToken: String, @JvmField val key: ByteArray)
