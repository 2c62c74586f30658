/*
 * Wraps a StateFlow so that collecting it collects the source through a StateCollector2, which
 * also holds the downstream collector and a transform object. Kind 0 casts the transform to
 * TrackHandle and builds collector variant 4. Any other kind casts it to MediaState and uses
 * variant 5. collect passes COROUTINE_SUSPENDED through and turns any other result into Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformingFlow implements Flow {
  public final int kind;
  public final StateFlow source;
  public final Object transform;

  public TransformingFlow(StateFlow source, Object transform, int kind) {
    this.kind = kind;
    this.source = source;
    this.transform = transform;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    switch (this.kind) {
      case 0:
        Object collect =
            this.source.collect(
                new StateCollector2(4, collector, (TrackHandle) this.transform),
                continuation);
        // Any result other than the suspension marker is replaced with Unit, so the source's own
        // return value never reaches the caller.
        if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
          return Unit.INSTANCE;
        }
        return collect;
      default:
        Object collect2 =
            this.source.collect(
                new StateCollector2(5, collector, (MediaState) this.transform),
                continuation);
        if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
          return Unit.INSTANCE;
        }
        return collect2;
    }
  }
}
