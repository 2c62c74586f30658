/*
 * Immutable value pairing a mutation with the largest batch id; equality, hashing and text form
 * use both fields, and mutation must be non-null or equals and hashCode throw.
 */
package unnamed;

public final class Overlay {
   public final int largestBatchId;
   public final Mutation mutation;

   public Overlay(int largestBatchId, Mutation mutation) {
      this.largestBatchId = largestBatchId;
      this.mutation = mutation;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof Overlay) {
         Overlay that = (Overlay) obj;
         return this.largestBatchId == that.largestBatchId && this.mutation.equals(that.mutation);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Starts at 1, then multiplies by 1000003 and XORs in each field in the order equals
      // compares them, so equal overlays hash alike.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= this.largestBatchId;
      h$ *= 1000003;
      h$ ^= this.mutation.hashCode();
      return h$;
   }

   @Override
   public final String toString() {
      return "Overlay{"
              + "largestBatchId=" + this.largestBatchId + ", "
              + "mutation=" + this.mutation
              + "}";
   }
}
