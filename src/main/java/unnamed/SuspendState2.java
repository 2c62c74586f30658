/*
 * Keeps the resumption state for SkinTemperatureRepository.getGrantedPermissions. invokeSuspend
 * saves the resumed result, sets the sign bit of flags, and re-enters getGrantedPermissions with
 * this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState2 extends ContinuationImpl {
    public int flags;
    public Object result;
    public final SkinTemperatureRepository getGrantedPermissions;

    public SuspendState2(SkinTemperatureRepository repository, Continuation irisScanResponse) {
        super(irisScanResponse);
        getGrantedPermissions = repository;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object object) {
        result = object;
        flags = flags | Integer.MIN_VALUE;
        return getGrantedPermissions.getGrantedPermissions(null, this);
    }
}
/* end of file */
