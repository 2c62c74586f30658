/*
 * Immutable set that splits its work: membership and size come from map, while iteration and array
 * copying follow list, so element order is list order. contains is true exactly when map holds a
 * non-null value for the key.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;

public final class FixedSetView extends ImmutableSetBase {
   public final transient ArraySlice list;
   public final transient ImmutableMap map;

   public FixedSetView(ImmutableMap map, ArraySlice list) {
      this.map = map;
      this.list = list;
   }

@Override
   public final boolean contains(Object key) {
      boolean found;
      if (this.map.get(key) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

@Override
   public final int copyInto(int offset, Object[] target) {
      return this.list.copyInto(offset, target);
   }

@Override
   public final Iterator iterator() {
      return this.list.listIterator(0);
   }

@Override
   public final int size() {
      // Reports the number of entries in map.
      return this.map.size();
   }
}
