/*
 * Writes a backup to a chosen URI. The backup JSON is UTF-8 encoded, gzipped, encrypted with
 * AES-GCM under a key derived from the password, and written after the header.
 */
package unnamed

import android.content.Context
import android.net.Uri

class ExportBackupWriter(
    private val context: Context,
    private val uri: Uri,
    private val password: String
) {
    suspend fun write(): Any? {
        // runCatching turns any failure, including the open error below, into a failed Result
        // instead of throwing.
        return runCatching {
            val keys = BackupCrypto.deriveBackupKeys(password)
            val payload = CloudBackup.buildBackup(context)
            val plain = payload.toString().toByteArray(Charsets.UTF_8)
            val gz = BackupCrypto.gzip(plain)
            val blob = BackupCrypto.encryptAesGcm(keys.encryptionKey, gz, "alvalio-backup-file-v1")
            context.contentResolver.openOutputStream(uri, "wt")?.use {
                it.write(CloudBackup.ALVALIO_HEADER)
                it.write(blob)
            } ?: error("Couldn't open that file to write.")
        }
    }
}
