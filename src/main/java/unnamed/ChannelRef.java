/*
 * Immutable pair of a ConnectionResult and an int id; a null target throws in the constructor.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ChannelRef {
  public final ConnectionResult target;
  public final int id;

  public ChannelRef(ConnectionResult target, int id) {
    Preconditions.checkNotNull(target);
    this.target = target;
    this.id = id;
  }
}
