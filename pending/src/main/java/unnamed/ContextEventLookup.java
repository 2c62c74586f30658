package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventLookup implements Computation {
    public final int kind;
    public final StoreHolder store;
    public final EventContext context;

    public ContextEventLookup(StoreHolder store, EventContext context, int kind) {
        this.kind = kind;
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object compute() {
        int i = this.kind;
        if (i != 0) {
            EventStore eventStore = (EventStore) this.store.owner;
            return (Iterable) eventStore.runWith(new FrameCallback(17, eventStore, this.context));
        }
        EventContext eventContext = this.context;
        EventStore eventStore = (EventStore) this.store.owner;
        SQLiteDatabase writableDatabase = eventStore.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            Long contextId = EventStore.findContextId(writableDatabase, eventContext);
            Boolean hasEvents;
            if (contextId == null) {
                hasEvents = Boolean.FALSE;
            } else {
                Cursor cursor = eventStore.getWritableDatabase()
                        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                try {
                    hasEvents = cursor.moveToNext();
                } finally {
                    cursor.close();
                }
            }
            writableDatabase.setTransactionSuccessful();
            return hasEvents;
        } finally {
            writableDatabase.endTransaction();
        }
    }
}
