package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Index-based iterator over the keys, values or elements of an array-backed collection.
 */
public final class SourceIterator2 implements Iterator<Object>, Gs0 {
   public int cursor;
   public int size;
   public boolean canRemove;
   /**
    * Mode 0 reads through nj.f and mode 1 through nj.i. Any other value reads rj.b directly, and
    * source must then be an rj.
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
      // size comes from the source at construction and changes only through remove. Changes made
      // to the source any other way are not seen, and an element beyond the old size is never
      // returned.
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         int index = this.cursor;
         Object value;
         switch (this.mode) {
            case 0:
               value = ((nj) this.source).f(index);
               break;
            case 1:
               value = ((nj) this.source).i(index);
               break;
            default:
               value = ((rj) this.source).b[index];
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
         // Moves cursor and size back by one, so iteration goes on from the same index after
         // removal. Clearing canRemove makes a second remove without an intervening next throw.
         int index = this.cursor - 1;
         this.cursor = index;
         switch (this.mode) {
            case 0:
               ((nj) this.source).g(index);
               break;
            case 1:
               ((nj) this.source).g(index);
               break;
            default:
               ((rj) this.source).e(index);
               break;
         }
         this.size--;
         this.canRemove = false;
      }
   }

   public SourceIterator2(rj set) {
      this(set.c);
      this.mode = 2;
      this.source = set;
   }

   public SourceIterator2(nj map, int mode) {
      this(map.c);
      this.mode = mode;
      this.source = map;
   }
}
