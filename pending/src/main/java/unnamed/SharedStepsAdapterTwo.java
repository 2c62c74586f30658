package unnamed;

/**
 * Adds nothing to CleanupBase and only passes the message to its constructor.
 */
public final class SharedStepsAdapterTwo extends CleanupBase {
   public SharedStepsAdapterTwo(ProtoMessage message) {
      super(message);
   }
}
