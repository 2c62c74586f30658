/*
 * Routes each accepted object to one of four actions chosen by the kind passed at construction,
 * and target is cast to a different type in each branch. Kind 0 flushes the event bus. Kind 1
 * walks a map of slot keys to surface edges and posts one ChannelEvent per entry to the main
 * thread. Kind 2 logs and notifies a surface request handler. Any other kind passes the event to
 * an ActionHandler.
 */
package unnamed;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.SurfaceEdge;

import java.util.Map;
import java.util.Set;

public final class ActionDispatcher implements ResultConsumer {
    /**
     * Chooses the branch in accept and fixes the type target must have: 0 EventSource, 1 Map, 2
     * SurfaceRequestHandler, any other value ActionHandler.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                SurfaceEvent surfaceEvent = (SurfaceEvent)object;
                ((ActionHandler)this.target).handle(surfaceEvent);
                return;
            }
            case 2: {
                SurfaceEvent surfaceEvent = (SurfaceEvent)object;
                LogUtils.log("SurfaceViewImpl");
                SurfaceRequestHandler handler = (SurfaceRequestHandler)this.target;
                if (handler == null) return;
                handler.onSurfaceResult();
                return;
            }
            case 1: {
                FrameEvent frameEvent = (FrameEvent)object;
                for (Map.Entry entry : (Set<Map.Entry>)((Map)this.target).entrySet()) {
                    // Offset of the frame from the slot's origin, negated for reversed slots
                    // before it is normalized; e.g. position 10 and origin 4 give 6, or -6 when
                    // reversed.
                    int n = frameEvent.position - ((SlotKey)entry.getKey()).origin;
                    if (((SlotKey)entry.getKey()).reversed) {
                        n = -n;
                    }
                    n = ScrollUtils.normalize(n);
                    SurfaceEdge channelRecord = (SurfaceEdge)entry.getValue();
                    // getClass() dereferences the map value, so a null edge throws before an event
                    // is posted for that entry.
                    channelRecord.getClass();
                    Threads.runOnMain(new ChannelEvent(channelRecord, n, -1, 0));
                }
                return;
            }
            case 0: {
                ReadyEvent readyEvent = (ReadyEvent)object;
                EventSource eventSource = (EventSource)this.target;
                eventSource.getClass();
                EventBus.flush();
                return;
            }
        }
    }
}
