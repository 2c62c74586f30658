/*
 * A callback that, when invoked, passes a value derived from one stored flag to a one-argument
 * function, with the form of that value picked by a mode number. Most modes send the negated flag
 * as a Boolean, which suits toggle buttons. Modes 3, 5 and 6 send one of two text keys chosen by
 * the flag. Mode 4 fires only in one case. The receiving function must accept whatever type its
 * mode sends.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanCallbackAction implements Function0<Unit> {
   public final Function1 callback;
   public final boolean flag;
   public final int mode;

   public BooleanCallbackAction(int mode, boolean flag, Function1 callback) {
      this.mode = mode;
      this.callback = callback;
      this.flag = flag;
   }

   /**
    * Shortcut for mode 4, the mode that reports false only when the flag is off.
    */
   public BooleanCallbackAction(boolean flag, Function1 callback) {
      this.mode = 4;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public Unit invoke() {
      Function1 target;
      Boolean value;
      String key;
      switch(this.mode) {
      case 0:
         target = this.callback;
         value = Boolean.valueOf(this.flag ^ true);
         target.invoke(value);
         break;
      case 1:
         target = this.callback;
         key = "sanctuary/" + (this.flag ? "" : "") + "breath_paced_3";
         target.invoke(key);
         break;
      case 2:
         target = this.callback;
         value = Boolean.valueOf(this.flag ^ true);
         target.invoke(value);
         break;
      case 3:
         target = this.callback;
         // A flag of true selects the first key; for example, false sends the second.
         key = this.flag ? "prayer_walk" : "mindful_walk";
         target.invoke(key);
         break;
      case 4:
         // With the flag already true nothing is sent, so the callback is not called at all.
         if(!this.flag) {
            this.callback.invoke(Boolean.valueOf(false));
         }
         break;
      case 5:
         target = this.callback;
         key = this.flag ? "audio" : "breath_pace";
         target.invoke(key);
         break;
      case 6:
         target = this.callback;
         key = this.flag ? "prayer_walk" : "mindful_walk";
         target.invoke(key);
         break;
      case 7:
         target = this.callback;
         value = Boolean.valueOf(this.flag ^ true);
         target.invoke(value);
         break;
      case 8:
         target = this.callback;
         value = Boolean.valueOf(this.flag ^ true);
         target.invoke(value);
         break;
      case 9:
         target = this.callback;
         value = Boolean.valueOf(this.flag ^ true);
         target.invoke(value);
         break;
      case 10:
         target = this.callback;
         value = Boolean.valueOf(this.flag ^ true);
         target.invoke(value);
         break;
      // Any mode not listed, including values above 10 and negatives, falls back to sending the
      // negated flag.
      default:
         target = this.callback;
         value = Boolean.valueOf(this.flag ^ true);
         target.invoke(value);
      }

      return Unit.INSTANCE;
   }
}
