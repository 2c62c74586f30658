/*
 * Routes an unhandled key event for a view on devices below API 28 and returns false on newer
 * ones. Per-view state lives in an UnhandledKeyTag stored as a view tag. It holds a weak reference
 * to the event being dispatched and a SparseArray from key codes to weak target views. The result
 * is true only when the event is new to the tag and a target reference is registered for its key
 * code.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.alvalio.app.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class UnhandledKeyEvents {
    public static boolean sHandlerChecked;
    public static Method sDispatchMethod;

    public static boolean dispatchUnhandledKey(View view, KeyEvent keyEvent) {
        Field field = ViewReflection.cachedField;
        int i = Build.VERSION.SDK_INT;
        boolean z = false;
        // Tracking of unhandled key events is only done here before API 28
        if (i < 28) {
            ArrayList arrayList = UnhandledKeyTag.pool;
            UnhandledKeyTag unhandledKeyTag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference weakReference = null;
            if (unhandledKeyTag == null) {
                // Created lazily and stored under tag_unhandled_key_event_manager, so later calls
                // for the same view reuse this state.
                unhandledKeyTag = new UnhandledKeyTag();
                unhandledKeyTag.viewsByHost = null;
                unhandledKeyTag.targets = null;
                unhandledKeyTag.currentDispatchEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyTag);
            }
            Reference currentEvent = unhandledKeyTag.currentDispatchEvent;
            // Each event is handled only once
            if (currentEvent == null || currentEvent.get() != keyEvent) {
                // Held weakly so the tag does not keep the event alive after dispatch.
                unhandledKeyTag.currentDispatchEvent = new WeakReference<>(keyEvent);
                if (unhandledKeyTag.targets == null) {
                    unhandledKeyTag.targets = new SparseArray<>();
                }
                SparseArray sparseArray = unhandledKeyTag.targets;
                // Action 1 is KeyEvent.ACTION_UP: the release removes the key's mapping, so a
                // target applies only until the key is let go.
                if (keyEvent.getAction() == 1) {
                    int indexOfKey = sparseArray.indexOfKey(keyEvent.getKeyCode());
                    if (indexOfKey >= 0) {
                        weakReference = (WeakReference) sparseArray.valueAt(indexOfKey);
                        sparseArray.removeAt(indexOfKey);
                    }
                }
                // For key-down events, or when no mapping was removed, the target is only looked
                // up and stays registered.
                if (weakReference == null) {
                    weakReference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
                }
                if (weakReference != null) {
                    View target = (View) weakReference.get();
                    // The view may have been collected or detached, in which case its listeners
                    // are not consulted.
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                listeners.get(last).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }
                    // Reports the event as handled whenever a reference was registered, even if
                    // its view is gone or detached.
                    z = true;
                }
            }
        }
        return z;
    }
}
