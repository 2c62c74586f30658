/*
 * Removes a shared record locally, optionally deleting its family entry on the server first. The
 * server call uses keys derived from the record's decrypted ciphertext, and the local list is
 * edited only after the server step succeeds or is skipped.
 */
package unnamed

import android.content.Context

import java.util.Collections

/** Removes the shared record for [token]. With [deregisterRemote], its family entry is
 *  first deleted on the server; a 404 there counts as already removed. */
suspend fun removeSharedRecordCoroutine(context: Context, token: String, deregisterRemote: Boolean): Result<Unit> {
    val snapshot = ShareSession.loadSnapshot(context)
    // A token with no record counts as already removed, so repeated calls succeed.
    val record = snapshot.findBaby(token) ?: return Result.success(Unit)
    if (deregisterRemote) {
        val blob = BackupCrypto.decryptString(record.ciphertext)
        val nonceBase32 = blob?.let { BackupCrypto.decodeBase32(26, it) }
        // If decryption, decoding or key derivation yields null, the server call is skipped and
        // only the local record is removed.
        val keys = nonceBase32?.let { BackupCrypto.deriveFamilyKeys(it) }
        if (keys != null) {
            val response = BackupCrypto.sendAuthenticatedRequest(
                "DELETE", "/family/${keys.first}",
                Collections.singletonMap("X-Family-Auth", keys.second)
            )
            // Any failure other than 404 returns before the local edit, so the record stays and
            // the removal can be retried.
            if (!response.isSuccessful && response.statusCode != 404) {
                return Result.failure(IllegalStateException(response.errorMessage()))
            }
        }
    }
    ShareSession.applyEdit(context, true) { list ->
        SaveAction.Remove(token, record)
    }
    return Result.success(Unit)
}
