/*
 * Abstract contract exposing closed state, size and an entries collection.
 */
package unnamed;

import java.util.Collection;

public abstract class ItemSource {
  public abstract boolean isClosed();

  public abstract int size();

  public abstract Collection getEntries();
}
