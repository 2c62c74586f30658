/*
 * Accumulates a count and total nanoseconds; describe starts with the count and a space, then
 * hands totalNanos and a CRLF to a helper.
 */
package unnamed;

public final class TimeStats extends StatBase {

    @Override
    public final String describe() {
        return UiHelpers2.appendLongAndString(totalNanos, "\r\n", new StringBuilder("").append(count).append(" "));
    }

    public long count;
    public long totalNanos;
}
