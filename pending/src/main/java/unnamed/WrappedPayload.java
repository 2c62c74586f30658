/*
 * Wraps a delegate's value, cast to Payload at construction.
 */
package unnamed;

public final class WrappedPayload {
    public final Payload payload;

    public WrappedPayload(AndroidDelegate delegate) {
        this.payload = (Payload) delegate.value;
    }
}
