// For the bundled copy of CancelState: the served AbstractFuture keeps GENERATE_CANCELLATION_CAUSES package-private.
package unnamed;

public abstract class AtomicState extends FutureBase {
    public static final boolean disabled;

    static {
        boolean generateCancellationCauses;
        try {
            generateCancellationCauses =
                    Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        } catch (SecurityException e) {
            generateCancellationCauses = false;
        }
        disabled = generateCancellationCauses;
    }
}
