/*
 * Records nothing: a TagRecorder whose close, flush, delay and size calls all do nothing, shared
 * as INSTANCE with the tag unusedTag.
 */
package unnamed;

public final class NoOpTag extends TagRecorder {
    public static final NoOpTag INSTANCE = new NoOpTag("unusedTag");

    public NoOpTag(String str) {
        super(str);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void recordDelay(long j) {
    }

    @Override
    public final void recordSize(long j) {
    }
}
