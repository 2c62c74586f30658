/*
 * Requeries the owner's cursor whenever content changes and stores whether the requery worked in
 * the owner's requerySucceeded field; changes caused by this observer itself are handled too.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorRequeryObserver extends ContentObserver {
    public final SearchCallbackImpl owner;

    public CursorRequeryObserver(SearchCallbackImpl owner) {
        // The Handler ties callbacks to the looper of the thread that constructs the observer.
        super(new Handler());
        this.owner = owner;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        SearchCallback callback = this.owner;
        boolean l = callback.enabled;
        if (l) {
            Cursor cursorCursor = callback.cursor;
            // A disabled owner, or a null or closed cursor, leaves requerySucceeded unchanged.
            if (cursorCursor != null && !cursorCursor.isClosed()) {
                callback.requerySucceeded = callback.cursor.requery();
            }
        }
    }
}
