/*
 * Immutable holder that pairs a record reader with a result listener.
 */
package unnamed;

public final class ResultPair {
    public final RecordReader reader;
    public final ResultListener listener;

    public ResultPair(RecordReader reader, ResultListener listener) {
        this.reader = reader;
        this.listener = listener;
    }
}
