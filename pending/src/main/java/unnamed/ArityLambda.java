package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ArityLambda extends RestrictedSuspendContinuation implements ArityFunction {
   private final int arity;

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      return this.getCompletion() == null ? LambdaRenderer.render(this) : super.toString();
   }

   public ArityLambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }
}
