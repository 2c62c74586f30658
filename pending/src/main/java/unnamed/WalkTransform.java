/*
 * A base for operations whose result depends only on the current value: combine and transform
 * ignore the change and the timestamp and both delegate to apply, while reset always returns null.
 */
package unnamed;

import com.google.firebase.Timestamp;
import java.util.Collections;
import java.util.List;

public abstract class WalkTransform implements Operation {

  public final List entries;

  public WalkTransform(List entries) {
    // A read-only view, not a copy: later changes to the caller's list still show through.
    this.entries = Collections.unmodifiableList(entries);
  }

  @Override
  public final ProtoValue reset(ProtoValue model) {
    return null;
  }

  @Override
  public final ProtoValue combine(ProtoValue model, ProtoValue change) {
    return apply(model);
  }

  @Override
  public final ProtoValue transform(ProtoValue model, Timestamp prev) {
    return apply(model);
  }

  public abstract ProtoValue apply(ProtoValue model);

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    WalkTransform other = (WalkTransform) o;
    return entries.equals(other.entries);
  }

  @Override
  public final int hashCode() {
    // Mixing in the class keeps hashCode consistent with equals, which also demands the same
    // concrete class.
    return 31 * getClass().hashCode() + entries.hashCode();
  }
}
