/*
 * Each instance is bound to one MutableIntState and one kind, and invoke applies that kind's
 * change. Most kinds return Unit, but kinds 19 and 25 return a new state seeded with the counter's
 * current value.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Step, clamp and reset actions on a counter; kind selects the action.
public final class StepperActions implements Function0 {
  public final int kind;
  public final MutableIntState counter;

  public StepperActions(MutableIntState counter, int kind) {
    this.kind = kind;
    this.counter = counter;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      // Kinds 0, 1, 3, 17 and 18 pass +1, and kind 2 passes -1, to IntStateOps.add, with no bound
      // checked here.
      case 0:
        IntStateOps.add(this.counter, 1);
        return Unit.INSTANCE;
      case 1:
        IntStateOps.add(this.counter, 1);
        return Unit.INSTANCE;
      case 2:
        IntStateOps.add(this.counter, -1);
        return Unit.INSTANCE;
      case 3:
        IntStateOps.add(this.counter, 1);
        return Unit.INSTANCE;
      // Clamped steps read the value, adjust it and write it back. The bound applies to the new
      // value, so a value already out of range is pulled back in by one press: 100 under kind 5
      // becomes 101, which is stored as 90.
      case 4: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 1;
        counter.setIntValue(value < 0 ? 0 : value);
        return Unit.INSTANCE;
      }
      case 5: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() + 1;
        counter.setIntValue(value > 90 ? 90 : value);
        return Unit.INSTANCE;
      }
      // Steps of 10 with a floor of 10: 25 goes to 15, and 15 goes to 5, which is raised to 10.
      case 6: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 10;
        counter.setIntValue(value >= 10 ? value : 10);
        return Unit.INSTANCE;
      }
      // Capped at 840: 835 plus 10 is 845, which is stored as 840.
      case 7: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() + 10;
        counter.setIntValue(value > 840 ? 840 : value);
        return Unit.INSTANCE;
      }
      // The floor here is 1 rather than 0, so 1 stays 1.
      case 8: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 1;
        counter.setIntValue(value >= 1 ? value : 1);
        return Unit.INSTANCE;
      }
      case 9: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 1;
        counter.setIntValue(value < 0 ? 0 : value);
        return Unit.INSTANCE;
      }
      // Kinds 10 and 12 both cap at 30. Kinds 9, 11, 13 and 23 floor at 0, like kind 4.
      case 10: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() + 1;
        counter.setIntValue(value > 30 ? 30 : value);
        return Unit.INSTANCE;
      }
      case 11: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 1;
        counter.setIntValue(value < 0 ? 0 : value);
        return Unit.INSTANCE;
      }
      case 12: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() + 1;
        counter.setIntValue(value > 30 ? 30 : value);
        return Unit.INSTANCE;
      }
      case 13: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 1;
        counter.setIntValue(value < 0 ? 0 : value);
        return Unit.INSTANCE;
      }
      case 14: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() + 1;
        counter.setIntValue(value > 90 ? 90 : value);
        return Unit.INSTANCE;
      }
      // Cap of 10 here. Kind 16 below floors at 3, so 3 stays 3.
      case 15: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() + 1;
        counter.setIntValue(value > 10 ? 10 : value);
        return Unit.INSTANCE;
      }
      case 16: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 1;
        counter.setIntValue(value < 3 ? 3 : value);
        return Unit.INSTANCE;
      }
      case 17:
        IntStateOps.add(this.counter, 1);
        return Unit.INSTANCE;
      case 18:
        IntStateOps.add(this.counter, 1);
        return Unit.INSTANCE;
      // Returns a separate state holding a snapshot of the counter's value, so later changes to
      // either one do not affect the other.
      case 19:
        return SnapshotIntStateKt.mutableIntStateOf(this.counter.getIntValue());
      // Fixed resets: kind 20 sets 4, 26 sets -1, 27 sets 0 and 28 sets 3.
      case 20:
        this.counter.setIntValue(4);
        return Unit.INSTANCE;
      case 23: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() - 1;
        counter.setIntValue(value < 0 ? 0 : value);
        return Unit.INSTANCE;
      }
      // Cap of 3650: 3649 goes to 3650, and 3650 stays 3650.
      case 24: {
        MutableIntState counter = this.counter;
        int value = counter.getIntValue() + 1;
        counter.setIntValue(value > 3650 ? 3650 : value);
        return Unit.INSTANCE;
      }
      case 25:
        return SnapshotIntStateKt.mutableIntStateOf(this.counter.getIntValue());
      case 26:
        this.counter.setIntValue(-1);
        return Unit.INSTANCE;
      case 27:
        this.counter.setIntValue(0);
        return Unit.INSTANCE;
      case 28:
        this.counter.setIntValue(3);
        return Unit.INSTANCE;
      // Kinds 21 and 22, and any number not listed, reset the counter to 0.
      default:
        this.counter.setIntValue(0);
        return Unit.INSTANCE;
    }
  }
}
