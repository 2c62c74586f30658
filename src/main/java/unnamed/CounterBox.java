/*
 * A mutable box around a single int count, starting at zero.
 */
package unnamed;

public final class CounterBox {
   public int count;
}
