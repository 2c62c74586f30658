/*
 * Immutable value holding an id, a text and a logged time, with equality, hashing and text form
 * over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NamedStressor {
  public final String id;
  public final String text;
  public final long loggedMs;

  /**
   * The time comes first in the parameters but last in equals, hashCode and toString.
   */
  public NamedStressor(long loggedMs, String id, String text) {
    this.id = id;
    this.text = text;
    this.loggedMs = loggedMs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NamedStressor)) {
      return false;
    }
    NamedStressor that = (NamedStressor) other;
    if (!Intrinsics.areEqual(this.id, that.id) || !Intrinsics.areEqual(this.text, that.text)) {
      return false;
    }
    return this.loggedMs == that.loggedMs;
  }

  @Override
  public final int hashCode() {
    // Calls id.hashCode() directly, so hashing needs a non-null id, while equals accepts null ids.
    int hash = UiHelpers2.hashString(this.id.hashCode() * 31, 31, this.text);
    return hash + Long.hashCode(this.loggedMs);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("NamedStressor(id=");
    sb.append(this.id);
    sb.append(", text=");
    sb.append(this.text);
    sb.append(", loggedMs=");
    return UiHelpers2.appendLongAndString(this.loggedMs, ")", sb);
  }
}
