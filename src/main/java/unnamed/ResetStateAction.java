/*
 * Zero-argument callback that sets a Compose boolean state to false, then runs the given action
 * and returns Unit. Every selector value, cases 0 to 5 and the default, does the same two steps in
 * the same order, so selector does not change the outcome.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetStateAction implements Function0 {
  public final int selector;

  public final Function0 action;
  public final MutableState state$delegate;

  public ResetStateAction(final Function0 action, final MutableState MutableStateVar, int i) {
    this.selector = i;
    this.action = action;
    this.state$delegate = MutableStateVar;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0:
        // The state is cleared before the action runs, so the action already sees false and can
        // set it true again without that being overwritten.
        this.state$delegate.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
      case 1:
        this.state$delegate.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
      case 2:
        this.state$delegate.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
      case 3:
        this.state$delegate.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
      case 4:
        this.state$delegate.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
      case 5:
        this.state$delegate.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
      default:
        this.state$delegate.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
  }
}
