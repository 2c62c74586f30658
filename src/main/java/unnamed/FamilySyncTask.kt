/*
 * Pushes locally queued ops for each shared family to a server and then pulls newer family events
 * back, keeping local state in a repository snapshot. For each share cursor it decrypts and
 * decodes the stored key, derives family keys, uploads the outbox in gzip-compressed AES-GCM
 * batches and then pages through new events using the cursor's sequence number. The snapshot is
 * reloaded at each stage because the updates made during the run change the outbox and the cursor
 * seq. A shared flag is set while the run is in progress, and the last error is published as a
 * message.
 */
package unnamed

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.util.Collections

class FamilySyncTask(
    private val scope: CoroutineScope,
    private val context: Context
) {
    /**
     * Uploads the pending ops of every shared cursor in batches, marking them as uploaded,
     * then pulls newer family events. Fails with the last error message, if any.
     */
    suspend fun run(): Result<Unit> {
        val initial = BabyLogRepository.loadSnapshot(context)
        if (initial.shares.isEmpty()) return Result.success(Unit)
        ShareSession.shareEnabledFlow.value = true
        var error: String? = null
        for (cursor in initial.shares) {
            val keyText = BackupCrypto.decryptString(cursor.keyText)
            val keyBytes = keyText?.let { BackupCrypto.decodeBase32(26, it) }
            // A null from decryption, decoding or key derivation skips this cursor without setting
            // an error.
            val keys = keyBytes?.let(BackupCrypto::deriveFamilyKeys) ?: continue
            // Reloaded per cursor because the batches uploaded for earlier cursors removed ops
            // from the outbox.
            val snapshot = BabyLogRepository.loadSnapshot(context)
            val pending = snapshot.outbox.filter { it.familyId == cursor.familyId }
            // Split the pending ops into batches of roughly 3500 characters of op data
            val batches = mutableListOf<List<QueuedOp>>()
            var batch = mutableListOf<QueuedOp>()
            var size = 0
            for (event in pending) {
                // Each op counts its length plus one. For example, with lengths 2000, 1000 and
                // 1000, the size becomes 2001 and then 3002, and 3002+1000 exceeds 3500, so the
                // third op starts a new batch. An op longer than 3500 still goes into a batch of
                // its own.
                if (batch.isNotEmpty() && size + event.payload.length > 3500) {
                    batches.add(batch)
                    batch = mutableListOf()
                    size = 0
                }
                batch.add(event)
                size += event.payload.length + 1
            }
            if (batch.isNotEmpty()) batches.add(batch)
            for (group in batches) {
                val payload = JSONObject()
                    .put("v", 1)
                    .put("ops", JSONArray(group.map { JSONObject(it.payload) }))
                    .toString()
                val encrypted = BackupCrypto.encryptAesGcm(
                    keys.key,
                    BackupCrypto.gzip(payload.toByteArray(Charsets.UTF_8)),
                    "alvalio-family-v1:${keys.familyId}"
                )
                val response = BackupCrypto.sendAuthenticatedRequest(
                    "POST",
                    "/family/${keys.familyId}/events",
                    Collections.singletonMap("X-Family-Auth", keys.authToken),
                    encrypted
                )
                // On upload, a 404 turns sharing off only when this cursor has already synced (seq
                // above zero).
                if (response.code == HttpURLConnection.HTTP_NOT_FOUND && cursor.seq > 0L) {
                    error = ShareSession.turnOffSharing(context, cursor)
                    break
                }
                if (!response.isOk) {
                    error = response.errorText()
                    break
                }
                val ids = group.map { it.id }.toSet()
                // Applied after each successful batch, so a later failure leaves the earlier
                // batches marked.
                BabyLogRepository.updateSnapshot(context, true, ChipToggle(3, cursor, ids))
            }
            // Any pending error skips pulling for this cursor
            if (error != null) continue
            val latest = BabyLogRepository.loadSnapshot(context)
            // Looked up again by babyId to get the current seq, and skipped if the share is gone.
            val liveCursor = latest.shares.firstOrNull { it.babyId == cursor.babyId } ?: continue
            var seq = liveCursor.seq
            while (true) {
                val response = BackupCrypto.sendAuthenticatedRequest(
                    "GET",
                    "/family/${keys.familyId}/events?since=$seq",
                    Collections.singletonMap("X-Family-Auth", keys.authToken)
                )
                if (response.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    error = ShareSession.turnOffSharing(context, cursor)
                    break
                }
                if (!response.isOk) {
                    error = response.errorText()
                    break
                }
                // A body that is not valid JSON ends paging without setting an error.
                val json = runCatching { JSONObject(response.bodyText()) }.getOrNull() ?: break
                val records = json.optJSONArray("events") ?: JSONArray()
                val ops = mutableListOf<JSONObject>()
                var maxSeq = seq
                for (index in 0 until records.length()) {
                    val item = records.getJSONObject(index)
                    // Tracks the highest seq seen. For since=5 and events 6 and 7, maxSeq becomes
                    // 7.
                    if (item.optLong("seq") > maxSeq) {
                        maxSeq = item.optLong("seq")
                    }
                    // A record that fails to decrypt adds no ops, but its seq still advances the
                    // cursor.
                    val decrypted = ShareSession.decryptOps(keys, Base64.decode(item.optString("data"), Base64.NO_WRAP))
                    if (decrypted != null) {
                        ops.addAll(decrypted)
                    }
                }
                // Stored before the next request, so the following page starts after maxSeq.
                if (maxSeq > seq) {
                    BabyLogRepository.updateSnapshot(context, true, CursorUpdate(cursor, ops, maxSeq))
                    seq = maxSeq
                }
                if (!json.optBoolean("more")) break
            }
        }
        ShareSession.shareEnabledFlow.value = false
        // A successful run clears the message to an empty string.
        ShareSession.messageFlow.value = error ?: ""
        return if (error == null) Result.success(Unit) else Result.failure(IllegalStateException(error))
    }
}
