/*
 * Entry-set view over an ImmutableMap. Membership is answered by looking the key up in the map.
 * Iteration and array copying both go through a PackedEntryList that is built over this set on
 * first use and cached in cachedList.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
   public final transient ImmutableMap map;
   public final transient Object[] entries;
   public final transient int count;

   @Override
   public final boolean contains(Object object) {
      // An entry matches only if its value is non-null and equals the map's value for its key.
      // With a map holding a=1, the entry (a,1) is found and (a,2) is not, and a non-Entry object
      // never matches.
      if (object instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)object;
         Object key = entry.getKey();
         Object value = entry.getValue();
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int copyIntoArray(int offset, Object[] dest) {
      // Created once and shared with iterator, so both read the same list.
      if (this.cachedList == null) {
         this.cachedList = new PackedEntryList(this);
      }
      return ((AbstractEntryList)this.cachedList).copyIntoArray(offset, dest);
   }

   @Override
   public final Iterator iterator() {
      if (this.cachedList == null) {
         this.cachedList = new PackedEntryList(this);
      }
      return ((AbstractEntryList)this.cachedList).listIterator(0);
   }

   @Override
   public final int size() {
      return this.count;
   }

   public ImmutableEntrySet(ImmutableMap map, Object[] entries) {
      this.map = map;
      this.entries = entries;
      this.count = 1;
   }
}
