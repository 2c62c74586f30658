/*
 * Binder proxy that passes its binder, interface descriptor and code straight to BaseProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy extends BaseProxy implements IInterface {
    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
