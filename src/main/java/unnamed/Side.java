/*
 * Two sides, each carrying a prefix and a display name given at construction.
 */
package unnamed;

public enum Side {
   LEFT("", "Left"),
   RIGHT("", "Right");

   public final String prefix;
   public final String displayName;

   private Side(String prefix, String displayName) {
      this.prefix = prefix;
      this.displayName = displayName;
   }
}
