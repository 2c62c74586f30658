package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import kotlin.jvm.internal.Lambda;

/**
 * Cursor factory that takes database, driver, edit table and query; it binds the query arguments, then
 * builds a plain SQLiteCursor.
 */
public final class QueryCursorFactory extends Lambda implements QuadFunction {
    public final androidx.sqlite.db.SupportSQLiteQuery queryLogger;

    public QueryCursorFactory(androidx.sqlite.db.SupportSQLiteQuery queryLogger) {
        super(4);
        this.queryLogger = queryLogger;
    }

    @Override
    public final Object invoke(Object sqLiteDatabase, Object sqLiteCursorDriver, Object str, Object sQLiteQuery) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) sqLiteDatabase;
        SQLiteCursorDriver sQLiteCursorDriver2 = (SQLiteCursorDriver) sqLiteCursorDriver;
        String str2 = (String) str;
        SQLiteQuery sQLiteQuery2 = (SQLiteQuery) sQLiteQuery;
        // Binding runs before the cursor is built, so the arguments are bound even if construction
        // throws.
        this.queryLogger.bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(sQLiteQuery2));
        return new SQLiteCursor(sQLiteCursorDriver2, str2, sQLiteQuery2);
    }
}
