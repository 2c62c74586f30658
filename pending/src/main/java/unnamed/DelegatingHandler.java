/*
 * Routes three overridden calls by the kind value fixed at construction. Kind 0 may wrap the
 * result of a, and kind 1 makes f update the JJ0 target and possibly call o on its helper; other
 * kinds pass those calls to the superclass. g returns the target itself for kind 0 and reads the
 * JJ0 target's g.g for any other kind, so target must be an in2 for kind 0 and a JJ0 otherwise.
 */
package unnamed;

public final class DelegatingHandler extends Vc0 {
   public final int kind;
   public final Object target;

   public DelegatingHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public kn2 a(kC0 method) {
      switch (this.kind) {
         case 0: {
            oC0 option = (oC0) method.b();
            kn2 result = super.a(method);
            if (option != null) {
               hk attributes = result.c();
               gk key = pC0.d;
               // Wraps only when the option is non-null and the attributes map has no value, or a
               // null value, for key pC0.d, so an existing entry leaves the superclass result
               // unchanged.
               if (attributes.a.get(key) == null) {
                  result = new il0(result, option);
               }
            }
            return result;
         }
         default:
            return super.a(method);
      }
   }

   @Override
   public void f(kO state, nC0 picker) {
      switch (this.kind) {
         case 1: {
            JJ0 holder = (JJ0)this.target;
            // Does nothing unless the helper's map f still holds this holder's key a.
            if (holder.g.f.containsKey(holder.a)) {
               holder.d = state;
               holder.e = picker;
               // State and picker are stored before this check, so they are recorded even when
               // holder.f or helper.h stops the rest.
               if (!holder.f) {
                  jd1 helper = holder.g;
                  if (!helper.h) {
                     // j on holder.b runs only for IDLE, and before helper.o().
                     if (state == kO.IDLE) {
                        holder.b.j();
                     }

                     helper.o();
                  }
               }
            }
            return;
         }
         default:
            super.f(state, picker);
            return;
      }
   }

   @Override
   public final in2 g() {
      switch (this.kind) {
         case 0:
            return (in2)this.target;
         default:
            return ((JJ0)this.target).g.g;
      }
   }
}
