/*
 * Base class whose toString, with kind fixed at 1 by the constructor, returns the listenable's
 * text of a CombinedScheduledFuture subclass.
 */
package unnamed;

public abstract class TypedToStringBase {
   public final int kind;

   public TypedToStringBase() {
      this.kind = 1;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 1:
            // Throws ClassCastException if the subclass is not a CombinedScheduledFuture.
            return ((CombinedScheduledFuture) this).listenable.toString();
         default:
            return super.toString();
      }
   }
}
