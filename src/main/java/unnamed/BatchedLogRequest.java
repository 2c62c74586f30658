/*
 * Concrete value type for a batched log request: it wraps a list of log requests and compares
 * equal to any request of the base type whose getLogRequests list is equal.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
  public final ArrayList logRequests;

  public BatchedLogRequest(ArrayList logRequests) {
    this.logRequests = logRequests;
  }

  @Override
  public final java.util.List getLogRequests() {
    return logRequests;
  }

  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if ((object instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest)) {
      return logRequests.equals(((com.google.android.datatransport.cct.internal.BatchedLogRequest) object).getLogRequests());
    }
    return false;
  }

  public final int hashCode() {
    // Equal lists give equal hashes, which keeps this consistent with equals above.
    return logRequests.hashCode() ^ 1000003;
  }

  public final String toString() {
    return "BatchedLogRequest{logRequests=" + logRequests + "}";
  }
}
