package unnamed;

public final class FetchContinuation extends Continuation3 {
   public String L$0;
   public PublicUserDoc L$1;
   public int label;
   public Object result;
   public final FirestoreRepository this$0;

   public FetchContinuation(FirestoreRepository outer, Continuation3 completion) {
      super(completion);
      this.this$0 = outer;
   }

@Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering syncUserProfile with this continuation. The
      // other arguments are passed as null.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncUserProfile(null, null, this);
   }
}
