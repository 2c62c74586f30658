/*
 * Lets one class stand for seven composable wrappers. The kind fixed at construction picks which
 * GoldGlassKt or ThemeKt function gets the stored content, the composer and the changed flags, and
 * that function's result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** A composable lambda that forwards its content to one of several wrappers, chosen by kind. */
public final class SwitchedLambda implements TwoArgSuspendFunction {
   public final int kind;
   public final TwoArgSuspendFunction content;

   public SwitchedLambda(TwoArgSuspendFunction content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         // The second argument must be a boxed Integer. Any other type throws ClassCastException,
         // and null throws NullPointerException on unboxing.
         case 0: return GoldGlassKt.invokeLocalContent(this.content, (Composer) composer, ((Integer) changed).intValue());
         case 1: return GoldGlassKt.invokeThemeContent(this.content, (Composer) composer, ((Integer) changed).intValue());
         case 2: return GoldGlassKt.invokeMaterialContent(this.content, (Composer) composer, ((Integer) changed).intValue());
         case 3: return ThemeKt.skyGlassTopContent(this.content, (Composer) composer, ((Integer) changed).intValue());
         case 4: return ThemeKt.skyGlassPaddedContent(this.content, (Composer) composer, ((Integer) changed).intValue());
         case 5: return ThemeKt.barSafeContent(this.content, (Composer) composer, ((Integer) changed).intValue());
      }
      // Any kind outside 0 to 5, negatives included, falls through to skyGlassInnerContent rather
      // than failing.
      return ThemeKt.skyGlassInnerContent(this.content, (Composer) composer, ((Integer) changed).intValue());
   }
}
