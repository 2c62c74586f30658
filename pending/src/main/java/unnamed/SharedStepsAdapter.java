package unnamed;

/**
 * Adds nothing to CleanupBase and only passes the message to its constructor.
 */
public final class SharedStepsAdapter extends CleanupBase {
   public SharedStepsAdapter(ProtoMessage message) {
      super(message);
   }
}
