/*
 * Holds the state of a suspended FirestoreRepository.updatePartnerLinkStatus call. On resumption,
 * invokeSuspend saves the result, sets the sign bit of label to mark it as resumed, and calls the
 * method again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation5 extends ContinuationImpl {
   public Object result;
   public int label;
   public final FirestoreRepository this$0;

   public ResultContinuation5(FirestoreRepository repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updatePartnerLinkStatus((String)null, (String)null, this);
   }
}
