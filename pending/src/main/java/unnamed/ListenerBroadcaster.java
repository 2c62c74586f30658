/*
 * Passes one (list, call result) pair to every function in the owning CallState's listener set and
 * returns Unit.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class ListenerBroadcaster implements TwoArgSuspendFunction {
  public final CallState owner;

  public ListenerBroadcaster(CallState state) {
    this.owner = state;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    List list = (List) obj;
    CallResult call = (CallResult) obj2;
    // Fails with NullPointerException at once if the owner is null.
    this.owner.getClass();
    CallState state = this.owner;
    // Iterating under the set's monitor means any code that also locks the set cannot change it
    // mid-loop, and each listener runs while that lock is held.
    synchronized (state.listeners) {
      for (TwoArgSuspendFunction function : (Set<TwoArgSuspendFunction>) state.listeners) {
        function.invoke(list, call);
      }
    }
    return Unit.INSTANCE;
  }
}
