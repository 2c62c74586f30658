/*
 * Each method reads the untyped holder and logger fields as a different type: an LE0; a listener
 * list with a kO state; an Executor; or a logger name with its cached Logger. An instance
 * therefore supports only the methods that match what was stored, and the others throw
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class PickerHolder {
  public Object holder;
  public volatile Object logger;

  public YH pickSubchannel(PickArgs args) {
    Picker picker = ((LE0)this.holder).y;
    if (((LE0)this.holder).G.get()) {
      return ((LE0)this.holder).E;
    } else if (picker == null) {
      ((LE0)this.holder).m.execute(new CompleteTask(this, 18));
      return ((LE0)this.holder).E;
    } else {
      lC0 pickResult = picker.pick(args);
      final vB callOptions = args.callOptions;
      YH subchannel = PickerUtil.transportFromPickResult(pickResult, Boolean.TRUE.equals(callOptions.f));
      if (subchannel != null) {
        return subchannel;
      }
      return ((LE0)this.holder).E;
    }
  }

  public void setState(kO newState) {
    com.google.common.base.Preconditions.checkNotNull(newState, "newState");
    // Setting the same state again, or any state after SHUTDOWN, does nothing, so SHUTDOWN is
    // final.
    if ((kO)this.logger != newState && (kO)this.logger != kO.SHUTDOWN) {
      this.logger = newState;
      if (!((ArrayList)this.holder).isEmpty()) {
        ArrayList<TaskExecutorPair> savedListeners = ((ArrayList<TaskExecutorPair>)this.holder);
        // The list is swapped before the listeners run, so each saved provider executes once.
        this.holder = new ArrayList();

        for (TaskExecutorPair item : savedListeners) {
          final GrpcCallProviderTask provider = item.provider;
          item.executor.execute(provider);
        }
      }
    }
  }

  public void execute2(final EventCallback callback) {
    CallbackRunnable task = new CallbackRunnable(27, this, callback);
    ((Executor)this.holder).execute(task);
  }

  public Logger getLogger() {
    Logger result = (Logger)this.logger;
    if (result != null) {
      return result;
    } else {
      // Double-checked locking: the volatile read skips the lock once set, and the second read
      // stops duplicate stores.
      synchronized(this) {
        result = (Logger)this.logger;
        if (result == null) {
          result = Logger.getLogger((String)this.holder);
          this.logger = result;
        }

        return result;
      }
    }
  }
}
