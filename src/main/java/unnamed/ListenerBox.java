// Play services' ListenerHolder, whose key field is private, as TaskResultCallback reads it: the
// listener's key, which unregistering clears.
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class ListenerBox {
    public volatile ListenerHolder.ListenerKey listenerKey;
}
