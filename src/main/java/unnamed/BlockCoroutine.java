/*
 * Drives one call of a one-argument suspending block as a two-state coroutine, with label
 * recording how far it has progressed between resumptions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.internal.TypeIntrinsics;

public final class BlockCoroutine extends RestrictedContinuationImpl {
   public int label;
   public final Function1 block;

   public BlockCoroutine(Function1 block, Continuation completion) {
      super(completion);
      this.block = block;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (label) {
         case 0:
            // The label advances before the block runs, so a later resume lands in case 1 instead
            // of invoking the block again.
            this.label = 1;
            ResultKt.throwOnFailure(result);
            Function1 function1 = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function1, 1);
            // This object is passed in as the continuation, and whatever the block returns goes
            // straight back to the caller.
            return function1.invoke(this);
         case 1:
            this.label = 2;
            ResultKt.throwOnFailure(result);
            // On a resume, a success value becomes the final result; a failure was already
            // rethrown above.
            return result;
      }
      throw new IllegalStateException("This coroutine had already completed".toString());
   }
}
