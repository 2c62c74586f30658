package unnamed;

public final class RtContinuation extends Continuation3 {
   public DisplayNameHolder state;
   public Object result;
   public int label;
   public final StreamCollector owner;

   public RtContinuation(StreamCollector owner, Continuation3 completion) {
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
