// The edits of the baby log and the names FamilySyncTask calls for a family share's sync.
package unnamed

import android.content.Context
import org.json.JSONObject

/** Sharing was turned off from another phone: this share ends here too; gives the text to show. */
suspend fun ShareSession.turnOffSharing(context: Context, cursor: SyncLink): String = stopSharingRemotely(context, cursor)

/** The edit of kind 3 (ChipToggle): the sent ops [ids] of the cursor's family leave the outbox. */
fun ChipToggle(kind: Int, cursor: SyncLink, ids: Set<String>): (BabyState) -> BabyState = { state ->
    state.copy(outbox = state.outbox.filterNot { it.familyId == cursor.familyId && it.id in ids })
}

/** Applies the ops pulled for the cursor's baby and moves the cursor on to [seq]. */
fun CursorUpdate(cursor: SyncLink, ops: List<JSONObject>, seq: Long): (BabyState) -> BabyState = { state ->
    ShareSession.applyOps(state, cursor.babyId, ArrayList(ops))
        .copy(shares = state.shares.map { if (it.babyId == cursor.babyId) it.copy(seq = seq) else it })
}
