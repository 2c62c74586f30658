/*
 * IInterface proxy that hands its binder, string and int to BaseProxy and adds nothing of its own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy extends BaseProxy implements IInterface {
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
