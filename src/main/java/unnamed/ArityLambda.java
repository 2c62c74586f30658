/*
 * Base class for restricted coroutine lambdas that carry a fixed parameter count, given at
 * construction and returned by getArity. Its toString uses Reflection's lambda rendering only when
 * there is no completion continuation, and otherwise falls back to the continuation's own text.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class ArityLambda extends RestrictedContinuationImpl implements ArityFunction, FunctionBase {
   private final int arity;

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      return this.getCompletion() == null ? Reflection.renderLambdaToString((FunctionBase) this) : super.toString();
   }

   public ArityLambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }
}
