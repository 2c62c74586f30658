/*
 * Carries FirestoreRepository.syncUserProfile across suspension, keeping a String and a
 * PublicUserDoc in L$0 and L$1; invokeSuspend records the result, flags label with its sign bit
 * and re-enters syncUserProfile.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public String L$0;
   public PublicUserDoc L$1;
   public int label;
   public Object result;
   public final FirestoreRepository this$0;

   public FetchContinuation(FirestoreRepository outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

@Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncUserProfile(null, null, this);
   }
}
