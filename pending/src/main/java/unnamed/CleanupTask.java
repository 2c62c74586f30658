/*
 * A GeneratedMessageLite builder whose performCleanup calls initialize, then passes its target
 * message to FlushHelper.flush.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CleanupTask extends GeneratedMessageLite.Builder {
  public final void performCleanup() {
    this.initialize();
    FlushHelper.flush((FlushHelper) this.target);
  }

  public CleanupTask(GeneratedMessageBase cache) {
    super(cache);
  }
}
