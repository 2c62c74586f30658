package unnamed;

public final class ChannelRef {
  public final PendingCallback target;
  public final int id;

  public ChannelRef(PendingCallback target, int id) {
    // target must be non-null, and id is stored without checks.
    NullChecks.checkNotNull(target);
    this.target = target;
    this.id = id;
  }
}
