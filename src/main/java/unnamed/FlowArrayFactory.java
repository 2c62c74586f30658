package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

/**
 * Each invoke allocates a new array the size of flows. kind 0 gives Pair slots and any other kind
 * gives ConstraintResult slots.
 */
public final class FlowArrayFactory extends Lambda implements Function0 {
  public final /* synthetic */ int kind;
  public final Flow[] flows;

  public /* synthetic */ FlowArrayFactory(Flow[] flowArr, int i) {
    super(0);
    this.kind = i;
    this.flows = flowArr;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return new Pair[this.flows.length];
      default:
        return new ConstraintResult[this.flows.length];
    }
  }
}
