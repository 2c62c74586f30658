/*
 * ApiException subtype carrying the given Status, with no fields or behavior of its own.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public
final class StatusFailureResult extends ApiException {

  public
  StatusFailureResult(final Status status) {
    super(status);
  }
}
