/*
 * Passes its binder, method string and id unchanged to BaseProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BaseProxy {
    public BinderSession(IBinder client, String method, int rpcId) {
        super(client, method, rpcId);
    }
}
