/*
 * FetchResult subtype holding one long, timestampMillis, fixed at construction.
 */
package unnamed;

public final class TimestampToken extends FetchResult {
    public final long timestampMillis;

    public TimestampToken(long j) {
        this.timestampMillis = j;
    }
}
