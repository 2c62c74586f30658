/*
 * Saves the suspended state of PayloadDecryptor.decrypt: the L$ fields keep its locals across
 * suspension points, and label records where to resume.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProxyContinuation extends ContinuationImpl {
   public Object L$0;
   public List L$1;
   public byte[] L$2;
   public Object L$3;
   public ProxyRequest L$4;
   public ProxyResponse L$5;
   public int label;
   public Object result;
   public final PayloadDecryptor this$0;

   public ProxyContinuation(PayloadDecryptor outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

@Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this object as resuming, so decrypt reuses it and its
      // saved fields instead of its null arguments.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.decrypt(null, null, null, null, this);
   }
}
