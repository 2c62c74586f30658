/*
 * Collects values from one of two ServiceClient2 flows, chosen by index: index 0 takes PendingCall
 * values and any other index takes CallUpdate values. For each value it first resets that flow's
 * replay cache and then hands the value to the client. Because the reset comes first, the cache is
 * cleared even if the handler throws.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReplayCacheCollector implements FlowCollector {
   public final int index;
   public final ServiceClient2 this$0;

   public ReplayCacheCollector(ServiceClient2 client, int index) {
      super();
      this.index = index;
      this.this$0 = client;
   }

   @Override
   public final Object emit(Object value, Continuation $completion) {
      switch (this.index) {
         case 0: {
            PendingCall call = (PendingCall) value;
            ServiceClient2 client = this.this$0;
            client.pendingCalls.resetReplayCache();
            client.handleCall(call.first, call.second, call.third);
            return Unit.INSTANCE;
         }
         default: {
            CallUpdate update = (CallUpdate) value;
            ServiceClient2 client = this.this$0;
            client.callUpdates.resetReplayCache();
            client.handleUpdate(update);
            return Unit.INSTANCE;
         }
      }
   }
}
