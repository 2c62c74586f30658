// androidx.core's ViewCompat.UnhandledKeyEventManager, the per-view state of unhandled key
// dispatch, which the library keeps package-private.
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyTag {
    public static final ArrayList<WeakReference<View>> pool = new ArrayList<>();
    public WeakHashMap<View, Boolean> viewsByHost = null;
    public SparseArray<WeakReference<View>> targets = null;
    public WeakReference<KeyEvent> currentDispatchEvent = null;
}
