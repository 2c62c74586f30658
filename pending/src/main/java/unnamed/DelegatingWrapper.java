package unnamed;

/**
 * Adds no behaviour; it passes the descriptor to BaseWrapper and marks the type as a
 * MessageAccessor.
 */
public final class DelegatingWrapper extends BaseWrapper implements MessageAccessor {

    public DelegatingWrapper(GeneratedMessageBase descriptor) {
        super(descriptor);
    }
}
