package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxy2 implements RemoteService {
    /**
     * The binder, descriptor and code go unchanged to BinderProxy2.
     */
    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
