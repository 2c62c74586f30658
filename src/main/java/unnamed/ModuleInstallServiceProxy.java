package unnamed;

import android.os.IBinder;

/**
 * Play services' proxy to the module install service (play-services-base's internal zaf, whose
 * constructor it keeps package-private).
 */
public final class ModuleInstallServiceProxy extends BaseProxy {
    public ModuleInstallServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
