package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * The open helper that LazyOpenHelper (a copy of sqlite-framework's FrameworkSQLiteOpenHelper)
 * makes lazily. The library keeps its own (FrameworkSQLiteOpenHelper.OpenHelper, with its
 * DBRefHolder) private, so this opens the database through the served FrameworkSQLiteOpenHelper,
 * which makes that helper: the name comes already resolved, so it does not move it again.
 */
public final class DatabaseHelper {
    public final FrameworkSQLiteOpenHelper helper;

    public DatabaseHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        this.helper = new FrameworkSQLiteOpenHelper(context, name, callback, false, allowDataLossOnRecovery);
    }

    public final SupportSQLiteDatabase getDatabase(boolean writable) {
        return writable ? this.helper.getWritableDatabase() : this.helper.getReadableDatabase();
    }

    public final void close() {
        this.helper.close();
    }

    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        this.helper.setWriteAheadLoggingEnabled(enabled);
    }
}
