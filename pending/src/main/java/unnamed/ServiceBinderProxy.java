package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderProxy2 implements BinderInterface2 {
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
