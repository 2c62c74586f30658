package unnamed

// The baby log's family sharing as ShareSession calls it: its names for the share and its keys,
// its edits of the stored log, and the join and stop tasks it runs on the IO dispatcher.

import android.content.Context
import android.util.Base64
import java.net.HttpURLConnection
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** One baby's share with a family. */
typealias RemoteShare = SyncLink

/** A family's keys, as derived from its share code. */
typealias ShareKey = FamilyKeys

val FamilyKeys.keyBytes: ByteArray get() = key

/** The share code (the family secret as Base32 text). */
val FamilyKeys.code: String get() = value

/** The baby log's events, newest first. */
@Suppress("UNUSED_PARAMETER")
fun ComparatorLambda(kind: Int): Comparator<BabyEvent> = compareByDescending { it.startTime }

/** Ends one baby's share: drops it and the ops still queued for its family. */
@Suppress("UNUSED_PARAMETER")
fun ShareOffEdit(share: SyncLink, kind: Int): (BabyState) -> BabyState = { state ->
    state.copy(
        shares = state.shares.filter { it.babyId != share.babyId },
        outbox = state.outbox.filter { it.familyId != share.familyId },
    )
}

/**
 * Starts sharing [babyId] with the family of [keys]: its share (synced from 0, key stored as
 * [keyText]) replaces any earlier one, and the baby, its events and its milestones are queued as
 * ops in the form ShareSession.applyOps reads on the family's phones.
 */
@Suppress("UNUSED_PARAMETER")
fun ShareOnEdit(babyId: String, keys: FamilyKeys, keyText: String, kind: Int): (BabyState) -> BabyState = { state ->
    val ops = ArrayList<JSONObject>()
    state.babies.firstOrNull { it.id == babyId }?.let { ops.add(ShareSession.babyOp(it)) }
    state.events.filter { it.babyId == babyId }
        .forEach { ops.add(JSONObject().put("t", "put").put("e", CareStrings.encodeEntries(listOf(it)))) }
    state.milestones.filter { it.startsWith("$babyId:") }.forEach { ops.add(ShareSession.toggleOp(it, true)) }
    state.copy(
        shares = state.shares.filter { it.babyId != babyId } +
            SyncLink(babyId, keys.familyId, 0L, keyText, System.currentTimeMillis()),
        outbox = state.outbox + ops.map { ShareSession.queueEntry(keys.familyId, it) },
    )
}

/**
 * Joins the family of a share [code]: finds the shared baby in the family's first events, stores
 * the share from 0, then syncs, which brings in the baby's log. The result is the baby's id.
 */
@Suppress("UNUSED_PARAMETER")
fun JoinTask(completion: Continuation<*>?, context: Context, code: String): suspend CoroutineScope.() -> Result<String> = join@{
    val secret = BackupCrypto.decodeBase32(26, code)
        ?: return@join Result.failure(IllegalArgumentException("That code doesn't look right. Check it and try again."))
    val keys = BackupCrypto.deriveFamilyKeys(secret)
    val response = BackupCrypto.sendAuthenticatedRequest(
        "GET",
        "/family/${keys.familyId}/events?since=0",
        Collections.singletonMap("X-Family-Auth", keys.authToken),
        null,
        0,
    )
    if (response.code == HttpURLConnection.HTTP_NOT_FOUND) {
        return@join Result.failure(IllegalStateException("No baby log is shared with this code."))
    }
    if (!response.isOk) return@join Result.failure(IllegalStateException(response.errorText()))
    val events = runCatching { JSONObject(response.bodyText()).optJSONArray("events") }.getOrNull()
    var babyId: String? = null
    if (events != null) {
        for (i in 0 until events.length()) {
            val data = events.optJSONObject(i)?.optString("data") ?: continue
            val ops = ShareSession.decryptOps(keys, Base64.decode(data, Base64.NO_WRAP)) ?: continue
            babyId = ops.firstOrNull { it.optString("t") == "baby" }?.optString("id")
            if (babyId != null) break
        }
    }
    val id = babyId ?: return@join Result.failure(IllegalStateException("No baby log is shared with this code."))
    val keyText = BackupCrypto.encryptString(keys.value)
        ?: return@join Result.failure(IllegalStateException("This phone couldn't store the share key securely."))
    BabyLogRepository.updateSnapshot(context, true) { state ->
        state.copy(
            shares = state.shares.filter { it.babyId != id } +
                SyncLink(id, keys.familyId, 0L, keyText, System.currentTimeMillis()),
        )
    }
    ShareSession.runLocked(context).map { id }
}

/** Stops sharing baby [babyId]; with [deregisterRemote] its family is first deleted on the server. */
@Suppress("UNUSED_PARAMETER")
fun SetSharingTask(
    completion: Continuation<*>?,
    context: Context,
    babyId: String,
    deregisterRemote: Boolean,
): suspend CoroutineScope.() -> Result<Unit> = { removeSharedRecordCoroutine(context, babyId, deregisterRemote) }
