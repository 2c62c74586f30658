package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

/** Sets the state description of a node to the given fraction as a whole percentage. */
public final class StateDescriptionPercent implements kotlin.jvm.functions.Function1 {
  public final double percent;

  public StateDescriptionPercent(double percent) {
    this.percent = percent;
  }

  @Override
  public final Object invoke(Object receiver) {
    SemanticsPropertiesKt.setStateDescription((SemanticsPropertyReceiver) receiver, (int) (percent * 100) + "%");
    return Unit.INSTANCE;
  }
}
