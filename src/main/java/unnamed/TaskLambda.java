package unnamed;

import timber.log.Timber;
import android.content.Context;


import java.io.File;


import io.livekit.android.webrtc.PeerConnectionFactoryManager;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two no-argument tasks on payload, chosen by kind. Kind 3 builds a database helper
 * from a LazyOpenHelper's settings, kind 10 disposes a PeerConnectionFactoryManager on the RTC
 * thread, and any other kind does nothing and returns Unit.
 */
public final class TaskLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskLambda(Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Cases that break out of the switch return Unit.INSTANCE; the others return the value they
     * build.
     */
    @Override
    public final Object invoke() {
        // Checked exceptions are not declared here; they are rethrown unchanged.
        try {
            final Unit unit2 = Unit.INSTANCE;
            Object obj = this.payload;
            switch (this.kind) {
                case 3:
                    LazyOpenHelper lazyOpenHelper = (LazyOpenHelper) obj;
                    String str2 = lazyOpenHelper.name;
                    androidx.sqlite.db.SupportSQLiteOpenHelper.Callback counterBuffer = lazyOpenHelper.callback;
                    // The name is resolved under getNoBackupFilesDir() only when it is non-null
                    // and ephemeral is true. Example: "app.db" becomes that directory's absolute
                    // path joined with app.db; in every other case the name is passed unchanged.
                    final DatabaseHelper databaseHelper = (str2 == null || !lazyOpenHelper.ephemeral) ? new DatabaseHelper(lazyOpenHelper.context, lazyOpenHelper.name, counterBuffer, lazyOpenHelper.readOnly) : new DatabaseHelper(lazyOpenHelper.context, new File(lazyOpenHelper.context.getNoBackupFilesDir(), lazyOpenHelper.name).getAbsolutePath(), counterBuffer, lazyOpenHelper.readOnly);
                    // The write-ahead logging setting is applied before the helper is returned.
                    databaseHelper.setWriteAheadLoggingEnabled(lazyOpenHelper.writeAheadLoggingEnabled);
                    return databaseHelper;
                case 10:
                    PeerConnectionFactoryManager factoryHandle = (PeerConnectionFactoryManager) obj;
                    // A second dispose only logs a warning, and only when StringFormats.compare(4,
                    // 7) is 0 or more; it never throws.
                    if (factoryHandle.isDisposed()) {
                        if (StringFormats.compare(4, 7) >= 0) {
                            Timber.w((Throwable) null, "Calling dispose multiple times on PeerConnectionFactory?");
                        }
                    } else if (NumberParser.startsWith(Thread.currentThread().getName(), "LK_RTC_THREAD", false)) {
                        factoryHandle.dispose();
                    } else {
                        throw new IllegalStateException("PeerConnectionFactory must be disposed on the RTC thread!");
                    }
                    break;
            }
            return unit2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
