/*
 * Immutable record of a span with start and end in milliseconds and a source string. It provides
 * value equality, hashing, toString and a duration in whole minutes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Night {
  public final long startMs;
  public final long endMs;
  public final String source;

  /**
   * The constructor takes start, then source, then end, which differs from the field order.
   */
  public Night(long startMs, String source, long endMs) {
    this.startMs = startMs;
    this.endMs = endMs;
    this.source = source;
  }

  public final int durationMinutes() {
    // Integer division truncates toward zero, and negative results are clamped. For example, a
    // 125,000 ms span gives 2, and an end before the start gives 0.
    int mins = (int) ((endMs - startMs) / 60000L);
    if (mins < 0) mins = 0;
    return mins;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Night)) {
      return false;
    }
    Night other = (Night) o;
    if (startMs != other.startMs) {
      return false;
    }
    if (endMs != other.endMs) {
      return false;
    }
    return Intrinsics.areEqual(source, other.source);
  }

  @Override
  public final int hashCode() {
    int result = HashMix.addLong(Long.hashCode(startMs) * 31, 31, endMs);
    // source is dereferenced here, so hashing needs a non-null source even though equals accepts
    // null.
    return source.hashCode() + result;
  }

  @Override
  public final String toString() {
    return ComposeHelpers.appendTwoStrings(new StringBuilder("Night(startMs=").append(startMs).append(", endMs=")
        .append(endMs).append(", source="), source, ")");
  }
}
