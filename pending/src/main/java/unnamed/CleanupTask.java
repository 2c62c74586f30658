package unnamed;

public final class CleanupTask extends CleanupBase {
  public final void performCleanup() {
    // Runs before the flush, so the target is set up when it is flushed.
    this.initialize();
    FlushHelper.flush((FlushHelper) this.target);
  }

  public CleanupTask(ProtoMessage cache) {
    super(cache);
  }
}
