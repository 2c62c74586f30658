// Base of a named recorder of delays and sizes, closed and flushed by its owner; NoOpTag discards everything.
package unnamed;

public abstract class TagRecorder {
    public final String tag;

    public TagRecorder(String tag) {
        this.tag = tag;
    }

    public abstract void close();

    public abstract void flush();

    public abstract void recordDelay(long delay);

    public abstract void recordSize(long size);
}
