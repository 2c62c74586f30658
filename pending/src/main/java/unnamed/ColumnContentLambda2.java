/*
 * Packs the arguments of one of four Compose column-content functions into a single Function3, so
 * one class can stand in for several lambdas. Each constructor stores a fixed branch number and
 * parks its arguments in the shared Object slots. invoke then casts those slots back to the types
 * that branch expects and forwards them, with the ColumnScope, Composer and changed-flag int it
 * receives, to the matching screen function. Whatever that function returns is passed straight
 * back.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ColumnContentLambda2 implements Function3 {
  // Selects which screen content this instance renders.
  public final int branch;
  /**
   * The slots first through fourth have no single type: for example, first holds a Navigator for
   * branch 0, a MutableState for 1, a CoachRoutine for 2 and a CircleViewModel for 3.
   */
  public final Object first;
  public final AppState host;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final boolean flag;
  /**
   * A plain State in branches 0 to 2, but branch 3 stores and reads back a MutableIntState here.
   */
  public final State state;
  /**
   * Holds a Context in branches 0 and 1 and a MutableState in branches 2 and 3.
   */
  public final Object context;

  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    // Each cast below must agree with what the constructor that set branch stored, or invoke fails
    // with ClassCastException; changed must be a boxed Integer.
    switch (this.branch) {
      case 0:
        return SessionScreenKt.sessionContent(this.flag, this.host, (Navigator) this.first, (Session) this.second, (Narrator) this.third, this.state, (MutableFloatState) this.fourth, (Context) this.context, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
    case 1:
        return BodyBasicsScreensKt.numbersScreen((Context) this.context, (MutableState) this.first, (MutableState) this.second, (MutableState) this.third, this.state, this.flag, this.host, (State) this.fourth, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
      case 2:
        return CoachScreens.coachScreenItem((CoachRoutine) this.first, this.host, (Tint) this.second, (ItemAction) this.third, (DailyCoachPlan) this.fourth, this.flag, this.state, (MutableState) this.context, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
    // Only the circle-sheet constructor sets branch 3, which is the value that lands here.
    default:
        return HabitCirclesScreenKt.createCircleSheetContent(this.host, this.flag, (CircleViewModel) this.first, (Action) this.second, (MutableState) this.third, (MutableIntState) this.state, (MutableState) this.fourth, (MutableState) this.context, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
    }
  }

  public ColumnContentLambda2(boolean flag, AppState host, Navigator first, Session second, Narrator third, State state, MutableFloatState fourth, Context context) {
    this.branch = 0;
    this.host = host;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.third = third;
    this.state = state;
    this.fourth = fourth;
    this.context = context;
  }

  public ColumnContentLambda2(AppState host, boolean flag, CircleViewModel first, Action second, MutableState third, MutableIntState state, MutableState fourth, MutableState context) {
    this.branch = 3;
    this.host = host;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.third = third;
    this.state = state;
    this.fourth = fourth;
    this.context = context;
  }

  public ColumnContentLambda2(CoachRoutine first, AppState host, Tint second, ItemAction third, DailyCoachPlan fourth, boolean flag, State state, MutableState context) {
    this.branch = 2;
    this.host = host;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.state = state;
    this.context = context;
  }

  public ColumnContentLambda2(Context context, MutableState first, MutableState second, MutableState third, State state, boolean flag, AppState host, State fourth) {
    this.branch = 1;
    this.host = host;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.third = third;
    this.state = state;
    this.fourth = fourth;
    this.context = context;
  }
}
