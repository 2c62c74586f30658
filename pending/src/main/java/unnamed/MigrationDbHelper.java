/*
 * An SQLite open helper at schema version 18 that puts every connection into exclusive locking
 * mode and runs AuthListener's migration on create and upgrade. The migrated flag lets each
 * lifecycle callback call onConfigure itself when it has not yet run for this helper. Creation
 * migrates from version 0, and an upgrade migrates from the old version.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MigrationDbHelper extends SQLiteOpenHelper {
    public boolean migrated;
    public final CleanableHandle migrationHandler;

    @Override
    public final void onConfigure(final SQLiteDatabase db) {
        migrated = true;
        db.rawQuery("PRAGMA locking_mode = EXCLUSIVE", new String[0]).close();

    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        if (!migrated) {
            onConfigure(db);
        }
        // Starting from version 0 runs the whole migration path on a newly created database.
        new AuthListener(0, db, migrationHandler).migrate(0);

    }

    @Override
    public final void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (!migrated) {
            onConfigure(db);
        }

    }


    @Override
    public final void onOpen(final SQLiteDatabase db) {
        if (!migrated) {
            onConfigure(db);

        }


    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (!migrated) {
            onConfigure(db);
        }
        // Migration starts at the stored old version, so only the steps after it apply.
        new AuthListener(0, db, migrationHandler).migrate(oldVersion);

    }


    public MigrationDbHelper(final Context context, final CleanableHandle migrationHandler, final String s) {
        super(context, s, null, 18);
        this.migrationHandler = migrationHandler;

    }
}
