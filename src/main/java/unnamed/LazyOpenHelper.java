/*
 * SQLite open helper that puts off building its DatabaseHelper until a database is first
 * requested, with a synchronized lazy doing the creation. close and setWriteAheadLoggingEnabled
 * act on the helper only if it already exists, so neither call creates it.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class LazyOpenHelper implements SupportSQLiteOpenHelper {
    public final SynchronizedLazy delegate;
    public final Context context;
    public final boolean ephemeral;
    public final String name;
    public final boolean readOnly;
    public final SupportSQLiteOpenHelper.Callback callback;
    public boolean writeAheadLoggingEnabled;

    public LazyOpenHelper(Context context, String str, SupportSQLiteOpenHelper.Callback callback, boolean z, boolean z2) {
        this.context = context;
        this.name = str;
        this.callback = callback;
        this.ephemeral = z;
        this.readOnly = z2;
        // The TaskLambda receives this helper and is used by the lazy to build the DatabaseHelper
        // on the first getValue.
        this.delegate = new SynchronizedLazy(new TaskLambda(this, 3));
    }

    @Override
    public final void close() {
        SynchronizedLazy lazy = this.delegate;
        // Closing before any database was opened does nothing, rather than creating a helper only
        // to close it.
        if (lazy.isInitialized()) {
            ((DatabaseHelper) lazy.getValue()).close();
        }
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        // The writable and readable paths share one helper and differ only in the flag passed:
        // true here, false for readable.
        return ((DatabaseHelper) this.delegate.getValue()).getDatabase(true);
    }

    @Override
    public final SupportSQLiteDatabase getReadableDatabase() {
        return ((DatabaseHelper) this.delegate.getValue()).getDatabase(false);
    }

    @Override
    public final String getDatabaseName() {
        return this.name;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        SynchronizedLazy lazy = this.delegate;
        if (lazy.isInitialized()) {
            ((DatabaseHelper) lazy.getValue()).setWriteAheadLoggingEnabled(z);
        }
        // The flag is recorded even when no helper exists yet, so a later reader of the field sees
        // the latest value.
        this.writeAheadLoggingEnabled = z;
    }
}
