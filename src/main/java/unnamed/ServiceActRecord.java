/*
 * Immutable value holding an id, some text and a logged time in milliseconds. equals, hashCode and
 * toString all cover the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceActRecord {

  public final String id;
  public final String text;
  public final long loggedMs;

  /**
   * The constructor takes loggedMs first, unlike the field order and the toString order.
   */
  public ServiceActRecord(long loggedMs, String id, String text) {
    this.id = id;
    this.text = text;
    this.loggedMs = loggedMs;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ServiceActRecord)) {
      return false;
    }
    ServiceActRecord that = (ServiceActRecord) other;
    if (!Intrinsics.areEqual(id, that.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(text, that.text)) {
      return false;
    }
    return loggedMs == that.loggedMs;
  }

  @Override
  public int hashCode() {
    // id must be non-null, because its hashCode is called directly. text is passed to hashWith
    // instead.
    int h = DataClassSupport.hashWith(id.hashCode() * 31, 31, text);
    return Long.hashCode(loggedMs) + h;
  }

  @Override
  public String toString() {
    // The text starts with ServiceAct( rather than the class name. finish receives loggedMs and
    // the closing parenthesis.
    StringBuilder builder = new StringBuilder("ServiceAct(id=").append(id).append(", text=").append(text)
        .append(", loggedMs=");
    return DataClassSupport.finish(loggedMs, ")", builder);
  }
}
