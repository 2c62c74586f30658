package unnamed;

import android.os.IBinder;

public final class BinderHolder implements BinderOwner {
    public IBinder binder;
    
    @Override
    public final IBinder asBinder() {
        // Returns whatever was assigned, which may be null until binder is set.
        return this.binder;
    }
}
