/*
 * A no-argument callback that writes one fixed change into a Compose MutableState when invoked,
 * with the change chosen by the index given at construction. Most indexes store a constant (false,
 * true, null or an empty string), a few adjust the current value, and one creates a fresh note.
 * Because the value's type depends on the index, the caller must pair each index with a state of
 * the matching type. The callback always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateSetterAction implements Function0 {
   public final int index;
   public final MutableState state;

   public StateSetterAction(MutableState state, int index) {
      this.index = index;
      this.state = state;
   }

   @Override
   public Object invoke() {
      long now;
      MutableState target;
      // Several indexes lead to the same write, so the index tells which caller built the action,
      // not which distinct change it makes.
      switch(this.index) {
      case 0:
      case 1:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 13:
      case 14:
         this.state.setValue(Boolean.valueOf(false));
         break;
      case 2:
      case 3:
      case 9:
      case 10:
      case 27:
         this.state.setValue(Boolean.valueOf(true));
         break;
      case 11:
         target = this.state;
         // Decrements with no lower bound: a counter at 0 becomes -1.
         target.setValue(TogetherScreensKt.readIntState(target) + -1);
         break;
      case 12:
         target = this.state;
         target.setValue(TogetherScreensKt.readIntState(target) + 1);
         break;
      case 15:
      case 17:
      case 19:
         this.state.setValue(null);
         break;
      case 16:
         this.state.setValue("");
         break;
      case 18:
         target = this.state;
         // Toggles the stored flag; the cast throws if the state holds something other than a
         // Boolean, and unboxing throws if it holds null.
         target.setValue(Boolean.valueOf(((Boolean)target.getValue()).booleanValue() ^ true));
         break;
      case 20:
         this.state.setValue(Boolean.valueOf(false));
         break;
      case 21:
         target = this.state;
         Boolean value = Boolean.valueOf(true);
         target.setValue(value);
         break;
      case 22:
         target = this.state;
         value = Boolean.valueOf(false);
         target.setValue(value);
         break;
      case 23:
         this.state.setValue(null);
         break;
      case 24:
         now = System.currentTimeMillis();
         String id = UUID.randomUUID().toString();
         // Builds the note with one timestamp for both time fields, so a new note starts with
         // matching creation and update times, keyed to today.
         SermonNote note = new SermonNote(id, StreakRewards.todayKey(), null, null, null, null, null, now, now, 508);
         this.state.setValue(note);
         break;
      case 25:
         target = this.state;
         value = Boolean.valueOf(true);
         target.setValue(value);
         break;
      case 26:
         target = this.state;
         value = Boolean.valueOf(false);
         target.setValue(value);
         break;
      case 28:
         TogetherScreensKt.setFlag(this.state, true);
         break;
      // Catches every index not listed above, such as 29 or a negative value, and clears the flag
      // through the same helper that index 28 uses to set it.
      default:
         TogetherScreensKt.setFlag(this.state, false);
      }

      return Unit.INSTANCE;
   }
}
