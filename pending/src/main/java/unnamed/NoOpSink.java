/*
 * Implements both interfaces by ignoring every call, and c returns this same instance, so chained
 * calls keep landing on the no-op.
 */
package unnamed;

public final class NoOpSink implements Ze2, UO1 {
   @Override
   public final void a(Object value) {
   }

   @Override
   public final void b(Object value, String tag) {
   }

   @Override
   public final UO1 c(int scanIndex, String tag) {
      return this;
   }

   @Override
   public final void zzm() {
   }
}
