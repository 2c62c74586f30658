/*
 * Runs a read of a transport context's stored events inside a synchronization-guard critical
 * section. When kind is 0 it returns a Boolean saying whether at least one event row exists for
 * the context, working inside a single write transaction. Any other kind passes the store and
 * context to the store's runWith through a FrameCallback and returns the resulting Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ContextEventLookup implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final StoreHolder store;
    public final TransportContext context;

    public ContextEventLookup(StoreHolder store, TransportContext context, int kind) {
        this.kind = kind;
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        if (i != 0) {
            EventStore eventStore = (EventStore) this.store.owner;
            return (Iterable) eventStore.runWith(new FrameCallback(17, eventStore, this.context));
        }
        TransportContext eventContext = this.context;
        EventStore eventStore = (EventStore) this.store.owner;
        SQLiteDatabase writableDatabase = eventStore.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            Long contextId = EventStore.findContextId(writableDatabase, eventContext);
            Boolean hasEvents;
            // A context with no id can have no events, so the events query is skipped and false is
            // returned.
            if (contextId == null) {
                hasEvents = Boolean.FALSE;
            } else {
                // LIMIT 1 plus moveToNext makes this an existence check that stops at the first
                // matching row.
                Cursor cursor = eventStore.getWritableDatabase()
                        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                try {
                    hasEvents = cursor.moveToNext();
                } finally {
                    cursor.close();
                }
            }
            // Without this mark endTransaction rolls back; an exception thrown earlier skips the
            // mark, so the transaction rolls back.
            writableDatabase.setTransactionSuccessful();
            return hasEvents;
        } finally {
            writableDatabase.endTransaction();
        }
    }
}
