/*
 * Resumption frame for StreamCollector.collectAll, with a state slot holding a DisplayNameHolder;
 * resuming stores the result, sets the sign bit of label and re-enters collectAll with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RtContinuation extends ContinuationImpl {
   public DisplayNameHolder state;
   public Object result;
   public int label;
   public final StreamCollector owner;

   public RtContinuation(StreamCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectAll(this);
   }
}
