/*
 * Holds a session's data-track state and creates the DataTrackManager on first demand under a
 * private lock, running creation through the tracer. Both the lazy value and the on-demand
 * creation use DataTrackTask bound to this source, with kinds 0 and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class DataTrackSource {
   public DataTrackManager dataTracks;
   public final SessionContext context;
   public final EventDispatcher dispatcher;
   public final Tracer tracer;
   public final MutableFlow mutableState;
   public final MutableFlow state;
   public final Object lock;
   public final ArrayList pending;
   public final LazyValue lazyValue;
   public final DataTrackListener listener;

   public DataTrackSource(SessionContext context, EventDispatcher dispatcher, Tracer tracer) {
      this.context = context;
      this.dispatcher = dispatcher;
      this.tracer = tracer;
      // state is the same MutableFlow instance as mutableState, so updates through either field
      // are seen through both.
      mutableState = new MutableFlow(4);
      state = mutableState;
      lock = new Object();
      pending = new ArrayList<>();
      lazyValue = new LazyValue(new DataTrackTask(this, 0));
      listener = new DataTrackListener(this);
   }

   /** Creates the data tracks on first use; stays unset while creation yields null. */
   public final DataTrackManager getDataTracks() {
      synchronized (lock) {
         if (dataTracks == null) {
            // Creation runs while the lock is held, so concurrent first callers get one manager; a
            // null result is returned but not stored, so the next call tries again.
            DataTrackManager created = (DataTrackManager) tracer.trace("Data tracks", new DataTrackTask(this, 1));
            if (created != null) {
               dataTracks = created;
            }
            return created;
         }
         return dataTracks;
      }
   }
}
