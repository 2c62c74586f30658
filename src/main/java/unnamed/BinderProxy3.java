/*
 * Minimal IInterface that exposes the IBinder it was built with, for code that needs an interface
 * wrapper around a binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy3 implements IInterface {
    public final IBinder binder;

    public BinderProxy3(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
