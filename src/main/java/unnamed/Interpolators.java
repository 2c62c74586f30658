/*
 * Shared Android animation interpolators plus small helpers for linear interpolation and range
 * mapping. The four interpolators are created once as static singletons. The float helpers go
 * through lerp, which passes the arithmetic to MathOps.scaleDifference.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class Interpolators {
   public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
   public static final FastOutSlowInInterpolator startInterpolator = new FastOutSlowInInterpolator();
   public static final FastOutLinearInInterpolator defaultInterpolator = new FastOutLinearInInterpolator();
   public static final LinearOutSlowInInterpolator endInterpolator = new LinearOutSlowInInterpolator();

   static {
      new DecelerateInterpolator();
   }

   public static int lerpInt(int start, int stop, float amount) {
      // Only the offset is rounded. For example, start 10, stop 20 and amount 0.25 give 10 +
      // round(2.5) = 13. Amounts outside 0 to 1 go past the ends.
      return start + Math.round(amount * (stop - start));
   }

   public static float lerp(float start, float stop, float amount) {
      return MathOps.scaleDifference(stop, start, amount, start);
   }

   /**
    * Clamps before interpolating. With a new range of 0 to 100 and an old range of 10 to 20, value
    * 5 gives 0, value 25 gives 100, and value 15 passes fraction 0.5 to lerp. If oldMin equals
    * oldMax, every value other than NaN takes one of the two early branches, so the division never
    * divides by zero.
    */
   public static float mapRangeClamped(float newMin, float newMax, float oldMin, float oldMax, float value) {
      if (value <= oldMin) {
         return newMin;
      } else {
         return value >= oldMax ? newMax : lerp(newMin, newMax, (value - oldMin) / (oldMax - oldMin));
      }
   }
}
