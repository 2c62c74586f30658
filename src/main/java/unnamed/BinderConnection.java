/*
 * Passes binder, descriptor and code to BaseProxy and adds RemoteCallbackInterface without new
 * members.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BaseProxy implements RemoteCallbackInterface {
    public BinderConnection(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
