/*
 * Consumes one cursor row per accept call, and kind chooses among three row handlers and decides
 * how owner, state and output are cast. Kind 0 decodes a row's blob into an entry list once per
 * integer id. Kind 1 gets a document blob and passes the row to the owner's processRow. Every
 * other kind deletes a target whose id has no entry in a SparseArray. The constructor arguments
 * must match the chosen kind, or the casts in accept fail with ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class CursorCallback implements ObjectConsumer {
    public final int kind; // 0 = EntryOwner, 1 = DocumentOwner, 2 = TargetStore
    public final Object owner;
    public final Object state;
    public final Object output;

    public CursorCallback(Object owner, Object state, Object output, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.output = output;
    }

    @Override
    public final void accept(Object input) {
        switch (this.kind) {
            case 0: {
                Cursor cursor = (Cursor) input;
                EntryOwner entryOwner = (EntryOwner) this.owner;
                int id = cursor.getInt(0);
                HashSet seenIds = (HashSet) this.state;
                // The set lives across rows, so only the first row for an id is decoded; once id 7
                // is recorded, a later row with id 7 is skipped.
                if (!seenIds.contains(id)) {
                    seenIds.add(id);
                    ArrayList entries = (ArrayList) this.output;
                    entries.add(entryOwner.decode(id, cursor.getBlob(1)));
                }

                return;
            }
            case 1: {
                Cursor cursor = (Cursor) input;
                DocumentOwner documentOwner = (DocumentOwner) this.owner;
                Object stateObj = this.state;
                byte[] bytes = cursor.getBlob(0);
                int override = cursor.getInt(5);
                // The blob is read by path only when the inline column is null and column 5 is
                // positive; in any other case a null blob is passed on unchanged.
                if (bytes == null && override > 0) {
                    String path = cursor.getString(4);
                    SqlDatabase db = (SqlDatabase) documentOwner.database;
                    bytes = DocumentOwner.readBlob(db, path, override);
                }

                HashMap resultMap = (HashMap) this.output;
                documentOwner.processRow((RowListener) stateObj, resultMap, cursor, bytes, null);
                return;
            }
            default: {
                Cursor cursor = (Cursor) input;
                TargetStore targetStore = (TargetStore) this.owner;
                int targetId = cursor.getInt(0);
                SparseArray fromFooByPurpose = (SparseArray) this.state;
                // Targets found in the SparseArray are kept; for the rest, the linked document
                // rows are deleted before the target row itself.
                if (fromFooByPurpose.get(targetId) == null) {
                    Object[] params = new Object[] { targetId };
                    SqlDatabase db = targetStore.database;
                    db.execute("DELETE FROM target_documents WHERE target_id = ?", params);
                    db.execute("DELETE FROM targets WHERE target_id = ?", targetId);
                    targetStore.targetCount -= 1;
                    // count is a one-element array, so the caller can read how many targets this
                    // callback removed.
                    int[] count = (int[]) this.output;
                    count[0] += 1;
                }

                return;
            }
        }
    }
}
