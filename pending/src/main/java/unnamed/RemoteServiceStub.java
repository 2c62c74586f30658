package unnamed;

import android.os.Binder;

/**
 * A Binder base for HealthDataService; subclasses supply the service methods.
 */
public abstract class RemoteServiceStub extends Binder implements HealthDataService {

    public static final int CRASH_SENTINEL_CODE = 0;

}
