package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy extends ML1 implements IInterface {
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
