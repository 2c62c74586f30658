/*
 * Final BaseProxy subclass that passes its binder, descriptor and code straight through.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession2 extends BaseProxy {
    public BinderSession2(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
