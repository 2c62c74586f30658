/*
 * Abstract Binder base for an IHealthDataService implementation, adding one int constant set to 0.
 */
package unnamed;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements androidx.health.platform.client.service.IHealthDataService {

    public static final int CRASH_SENTINEL_CODE = 0;

}
