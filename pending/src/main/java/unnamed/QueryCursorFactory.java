package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import kotlin.jvm.internal.Lambda;

/**
 * Cursor factory that takes database, driver, edit table and query; it records every query, then
 * builds a plain SQLiteCursor.
 */
public final class QueryCursorFactory extends Lambda implements QuadFunction {
    public final js1 queryLogger;

    public QueryCursorFactory(js1 queryLogger) {
        super(4);
        this.queryLogger = queryLogger;
    }

    @Override
    public final Object invoke(Object sqLiteDatabase, Object sqLiteCursorDriver, Object str, Object sQLiteQuery) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) sqLiteDatabase;
        SQLiteCursorDriver sQLiteCursorDriver2 = (SQLiteCursorDriver) sqLiteCursorDriver;
        String str2 = (String) str;
        SQLiteQuery sQLiteQuery2 = (SQLiteQuery) sQLiteQuery;
        // Logging runs before the cursor is built, so a query is recorded even if construction
        // throws.
        this.queryLogger.u(new QueryRecord(sQLiteQuery2));
        return new SQLiteCursor(sQLiteCursorDriver2, str2, sQLiteQuery2);
    }
}
