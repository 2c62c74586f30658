/*
 * A `SQLiteDatabase.CursorFactory` whose `type` chooses how `delegate` prepares the query before a
 * cursor is built. Type 0 lets a `SupportSQLiteQuery` bind its own arguments, type 1 hands cursor
 * creation to a `QueryCursorFactory`, and any other type binds an `Object[]` of arguments. If the
 * delegate does not match its type, the cast fails with a `ClassCastException`.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final int type;
    public final Object delegate;

    public CursorFactoryAdapter(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.type) {
            case 0:
                // Wraps the raw `SQLiteQuery` so the support-library query can bind its arguments
                // onto it before the cursor runs.
                androidx.sqlite.db.framework.FrameworkSQLiteProgram queryNotice = new androidx.sqlite.db.framework.FrameworkSQLiteProgram(sQLiteQuery);
                ((androidx.sqlite.db.SupportSQLiteQuery) this.delegate).bindTo(queryNotice);
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            case 1:
                // This delegate builds the cursor itself and returns it.
                return (Cursor) ((QueryCursorFactory) this.delegate).invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                // Here the delegate is a plain argument array, bound straight onto the query.
                SqlDatabase.bindArgs(sQLiteQuery, (Object[]) this.delegate);
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
