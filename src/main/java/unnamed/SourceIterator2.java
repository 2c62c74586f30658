/*
 * Walks a SimpleArrayMap's keys or values, or an ArraySet's elements, by position from 0 up to a
 * size fixed at construction. next reads the slot at cursor and advances. remove deletes the slot
 * just returned, steps cursor back and shrinks size, so the following next reads the element that
 * moved into that slot. Changes made to the source other than through remove are not tracked.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Index-based iterator over the keys, values or elements of an array-backed collection.
 */
public final class SourceIterator2 implements Iterator<Object>, kotlin.jvm.internal.markers.KMutableIterator {
   /**
    * Index of the next slot to read; next raises it by one and remove lowers it by one.
    */
   public int cursor;
   public int size;
   /**
    * Set by next and cleared by remove, so remove works at most once per next.
    */
   public boolean canRemove;
   /**
    * Mode 0 reads through keyAt and mode 1 through valueAt. Any other value reads the ArraySet's
    * array directly, and source must then be an ArraySet.
    */
   public int mode;
   public Object source;

   public SourceIterator2(int size) {
      this.size = size;
   }

   @Override
   public boolean hasNext() {
      return this.cursor < this.size;
   }

   @Override
   public Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         int index = this.cursor;
         Object value;
         switch (this.mode) {
            case 0:
               value = ((androidx.collection.SimpleArrayMap) this.source).keyAt(index);
               break;
            case 1:
               value = ((androidx.collection.SimpleArrayMap) this.source).valueAt(index);
               break;
            default:
               // The backing array can be longer than the element count, so the bound comes from
               // size through hasNext and not from the array length.
               value = ((androidx.collection.ArraySet) this.source).getArray$collection()[index];
               break;
         }
         this.cursor++;
         this.canRemove = true;
         return value;
      }
   }

   @Override
   public void remove() {
      if (!this.canRemove) {
         throw new IllegalStateException("Call next() before removing an element.");
      } else {
         // Example: after index 2 is read cursor is 3; remove deletes index 2, sets cursor to 2
         // and lowers size from n to n - 1, so next returns what was at index 3.
         int index = this.cursor - 1;
         this.cursor = index;
         switch (this.mode) {
            // Both map modes remove the whole key-value entry at that index, even when iterating
            // values.
            case 0:
               ((androidx.collection.SimpleArrayMap) this.source).removeAt(index);
               break;
            case 1:
               ((androidx.collection.SimpleArrayMap) this.source).removeAt(index);
               break;
            default:
               ((androidx.collection.ArraySet) this.source).removeAt(index);
               break;
         }
         this.size--;
         this.canRemove = false;
      }
   }

   public SourceIterator2(androidx.collection.ArraySet set) {
      // Size is read once here, so elements added to the set later are not reached.
      this(set.get_size$collection());
      this.mode = 2;
      this.source = set;
   }

   public SourceIterator2(androidx.collection.SimpleArrayMap map, int mode) {
      this(map.size());
      this.mode = mode;
      this.source = map;
   }
}
