/*
 * Mutable holder for an index and three flags, starting at 0 and false.
 */
package unnamed;

public final class ToggleFlags {
   public int index;
   public boolean hovered;
   public boolean pressed;
   public boolean expanded;
}
