/*
 * Thin wrappers over android.os.Trace; setCounter takes the value before the name and widens it to
 * long.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtil {

   public static boolean isEnabled() {
      return Trace.isEnabled();
   }

   public static void setCounter(int value, String name) {
      Trace.setCounter(name, (long)value);
   }
}
