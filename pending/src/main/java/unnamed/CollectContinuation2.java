package unnamed;

public final class CollectContinuation2 extends Continuation3 {
   public Object result;
   public int label;
   public final StateFlowMapper owner;

   public CollectContinuation2(StateFlowMapper owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
