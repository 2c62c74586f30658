/*
 * Wraps an ObserverInfo in a weak reference so the invalidation tracker does not keep it
 * reachable. Each invalidation is forwarded to the wrapped observer while it lives. Once it has
 * been collected, the wrapper removes its own entry from the tracker's observer map, lowers the
 * per-table observer counts, and asks the tracker to refresh its tables when some count fell to
 * zero and the database is open.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.work.impl.WorkDatabase;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Set;

public final class WeakObserverTracker extends InvalidationTracker.Observer {
   public final InvalidationTracker tracker;
   public final WeakReference observerRef;

   public WeakObserverTracker(InvalidationTracker tracker, ObserverInfo observer) {
      super(observer.tables);
      this.tracker = tracker;
      this.observerRef = new WeakReference<>(observer);
   }

   @Override
   public final void onInvalidated(Set tables) {
      InvalidationTracker.Observer observer = (InvalidationTracker.Observer) this.observerRef.get();
      if (observer == null) {
         // The observer was collected: unregister this wrapper and release its tables
         InvalidationTracker tracker = this.tracker;
         TableIds removed;
         // The map entry is removed under the map's lock, so only one caller gets a non-null
         // TableIds back and releases the counts.
         synchronized (tracker.observerMap) {
            removed = (TableIds) tracker.observerMap.remove(this);
         }
         if (removed != null) {
            GarbageCollectionTask task = tracker.task;
            int[] ids = removed.ids;
            int[] idsCopy = Arrays.copyOf(ids, ids.length);
            boolean lastObserverGone;
            synchronized (task) {
               lastObserverGone = false;
               for (int id : idsCopy) {
                  // The post-decrement compares the old value, so a count going from 1 to 0 marks
                  // the task pending; a table id listed twice is decremented twice.
                  if (((long[]) task.counts)[id]-- == 1L) {
                     lastObserverGone = true;
                     task.pending = true;
                  }
               }
            }
            if (lastObserverGone) {
               WorkDatabase database = tracker.database;
               if (database.isOpenInternal()) {
                  tracker.refreshTables(database.getOpenHelper().getWritableDatabase());
               }
            }
         }
      } else {
         observer.onInvalidated(tables);
      }
   }
}
