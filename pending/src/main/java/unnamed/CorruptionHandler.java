/*
 * Handles SQLite corruption reports by closing the affected database and deleting its files. A
 * WrappedDatabase is kept in the shared SchemaConfig holder and reused only while it wraps the
 * same SQLiteDatabase. A closed database just has its main file deleted. An open one is closed
 * first, and then either every attached database file or, if that list could not be read, the main
 * file is removed.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final SchemaConfig holder;

    public CorruptionHandler(CounterBuffer callback, SchemaConfig holder) {
        this.holder = holder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase db) {
        int stateFlag = DatabaseHelper.stateFlag;
        SchemaConfig holder = this.holder;
        WrappedDatabase wrapped = (WrappedDatabase) holder.value;

        // A missing wrapper, or one around a different connection, is replaced so that later
        // reports find this connection.
        if (!(wrapped != null) || !Intrinsics.areEqual((SQLiteDatabase) wrapped.delegate, db)) {
            wrapped = new WrappedDatabase(db);
            holder.value = wrapped;
        }

        SQLiteDatabase database = (SQLiteDatabase) wrapped.delegate;
        boolean open = database.isOpen();

        if (!open) {
            String path = database.getPath();

            if (path != null) {
                CounterBuffer.deleteDatabaseFile(path);
            }

            return;
        }
        List list = null;

        // The attached list is read while the connection is still open; a SQLiteException leaves
        // it null and the finally block falls back to the main file.
        try {
            try {
                list = (List) wrapped.attachedDatabases;
            } catch (SQLiteException expected) {
            }

            try {
                // Lets the IOException handler below compile.
                if (false) {
                    throw (IOException) null;
                }
                wrapped.close();
            } catch (IOException expected2) {
            }

            return;
        } finally {
            if (list != null) {
                Iterator iterator = list.iterator();

                while (true) {
                    boolean hasNext = iterator.hasNext();

                    if (hasNext) {
                        Pair pair = (Pair) iterator.next();

                        Object last = pair.second;
                        String path2 = (String) last;
                        CounterBuffer.deleteDatabaseFile(path2);
                    } else {
                        break;
                    }
                }
            } else {
                String path3 = database.getPath();
                if (path3 != null) {
                    CounterBuffer.deleteDatabaseFile(path3);
                }
            }
        }
    }
}
