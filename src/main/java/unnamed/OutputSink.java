/*
 * Sink for single bytes and frames, with codec options, flushing and closing.
 */
package unnamed;

public interface OutputSink {
    OutputSink withOptions(StreamCodec streamCodec);

    void writeByte(int i);

    void writeFrame(LazyMessageInputStream lazyMessageInputStream);

    void close();

    boolean isClosed();

    void flush();
}
