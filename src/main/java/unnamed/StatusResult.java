package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A result that carries a Play services Status describing the outcome.
 */
public interface StatusResult {
    /**
     * Returns the status of the operation.
     */
    Status getStatus();
}
