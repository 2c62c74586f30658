/*
 * Holds one shared zero-length int array, set in the static initializer.
 */
package unnamed;

public abstract class EmptyIntArrayHolder {
   public static final int[] EMPTY_INTS;

   static {
      new androidx.collection.MutableIntList(0);
      EMPTY_INTS = new int[0];
   }
}
