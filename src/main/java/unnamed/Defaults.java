/*
 * Single shared ArrayMap, created empty with zero initial capacity.
 */
package unnamed;

import androidx.collection.ArrayMap;

public abstract class Defaults {
  public static final ArrayMap DEFAULT = new ArrayMap(0);
}
