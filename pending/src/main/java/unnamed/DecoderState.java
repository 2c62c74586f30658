/*
 * Mutable state record tied to one source object. Each constructor null-checks its argument
 * through getClass before storing it, and the remaining fields start at their defaults.
 */
package unnamed;

public final class DecoderState {
    public int flags;
    public final Object source;
    public Object buffer;
    public int count;
    public long timestamp;

    public DecoderState(SourceHolder sourceHolder) {
        sourceHolder.getClass();
        this.source = sourceHolder;
    }

    public DecoderState(KeyedRegistry keyedRegistry) {
        keyedRegistry.getClass();
        this.source = keyedRegistry;
    }
}
