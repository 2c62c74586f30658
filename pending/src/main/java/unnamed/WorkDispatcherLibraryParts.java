// WorkDispatcher's kinds 1 to 7 (CameraX session surfaces, LiveKit's WebRTC encoder, Firestore's target release, font and side-sheet callbacks), copies of library internals: the one caller (VolumeController) constructs kind 0 only and these name classes no file declares, so they can't compile.
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import android.util.SparseArray;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import livekit.org.webrtc.Logging;

final class WorkDispatcherLibraryParts implements Runnable {
    public int kind;
    public Object target;
    public int param;

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                NoOpEventListener noOpEventListener = (NoOpEventListener) this.target;
                int i = this.param;
                noOpEventListener.onSizeChanged(i);
                break;
            }
            case 2: {
                LinkedHashSet<CameraSession> sessions = (LinkedHashSet<CameraSession>) this.target;
                int i = this.param;
                for (CameraSession session : sessions) {
                    // Only param 5 closes surfaces. Any other value leaves every session
                    // untouched.
                    if (i == 5) {
                        // The surface list is read and closed under the session lock.
                        synchronized (session.lock) {
                            if (session.isActive() && session.deferrableSurfaces != null) {
                                session.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                                for (DeferredSurface surface : (ArrayList<DeferredSurface>) session.deferrableSurfaces) {
                                    surface.close();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                livekit.org.webrtc.j encoder = (livekit.org.webrtc.j) this.target;
                int i = this.param;
                try {
                    encoder.r.S(i, false);
                } catch (Exception e) {
                    Logging.a("HardwareVideoEncoder", "releaseOutputBuffer failed", e);
                }
                // The counter is decremented even when the release above failed. Waiters are woken
                // when it reaches zero.
                BusyCounter counter = encoder.o;
                synchronized (counter.lock) {
                    int i2 = counter.count - 1;
                    counter.count = i2;
                    if (i2 == 0) {
                        counter.lock.notifyAll();
                    }
                }
                break;
            }
            case 4: {
                ExecutorProvider executorProvider = (ExecutorProvider) this.target;
                int id = this.param;
                SparseArray sparseArray = executorProvider.targetsById;
                TargetRecord record = (TargetRecord) sparseArray.get(id);
                // The id must be registered. The assertion runs before any reference is removed.
                Asserts.check(record != null, "Tried to release nonexistent target: %s", id);
                Iterator it = executorProvider.targetCache.matchingKeys(id).iterator();
                while (true) {
                    WrappingIterator wrapping = (WrappingIterator) it;
                    if (!((Iterator) wrapping.delegate).hasNext()) {
                        break;
                    }
                    // References for every matching key are removed before the target itself, and
                    // only then is the id dropped from both maps.
                    executorProvider.persistence.referenceDelegate().removeReference((DocKey) wrapping.next());
                }
                executorProvider.persistence.referenceDelegate().removeTarget(record);
                sparseArray.remove(id);
                executorProvider.targetIds.remove(record.target);
                break;
            }
            case 5: {
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.target;
                int i = this.param;
                callback.onFontRetrievalFailed(i);
                break;
            }
            case 6: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i = this.param;
                View view = (View) sideSheetBehavior.p.get();
                // Nothing happens if get() returns null.
                if (view != null) {
                    sideSheetBehavior.t(view, i, false);
                }
                break;
            }
            default:
                livekit.org.webrtc.n nVar = (livekit.org.webrtc.n) this.target;
                int i = this.param;
                // Any other kind, including negative values, stores param into k.
                nVar.k = i;
                break;
        }
    }
}
