/*
 * Releases surface resources when an event arrives, and the kind fixed at construction decides
 * what target and resource hold. Kind 0 releases a Surface and its SurfaceTexture outright. The
 * other kinds close an output request and detach its mapped surface from the session's source.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final Object resource;

    public SurfaceReleaser(int kind, Object target, Object resource) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public final void accept(Object event) {
        // No branch reads the event after casting it, but the cast still throws ClassCastException
        // for an event of the wrong type.
        switch (this.kind) {
            case 0:
                SurfaceEvent2 surfaceEvent2 = (SurfaceEvent2) event;
                ((Surface) this.target).release();
                ((SurfaceTexture) this.resource).release();
                return;
            case 1:
                SurfaceEvent surfaceEvent = (SurfaceEvent) event;
                SurfaceSession surfaceSession = (SurfaceSession) this.target;
                OutputSurfaceRequest surfaceRequest = (OutputSurfaceRequest) this.resource;
                // The request is closed before the map lookup, so it gets closed even when no
                // surface is mapped to it.
                surfaceRequest.close();
                Surface surface = (Surface) surfaceSession.surfaces.remove(surfaceRequest);
                // A null here means the request had no surface in the map, so the source is left
                // alone; a repeat call for the same request also ends here.
                if (surface != null) {
                    SurfaceSource surfaceSource = surfaceSession.source;
                    Preconditions3.checkInitialized(surfaceSource.initialized, true);
                    Preconditions3.checkThread(surfaceSource.thread);
                    surfaceSource.removeSurface(surface, true);
                    return;
                }
                return;
            default:
                // Same steps as kind 1 but on a PreviewSession; every kind other than 0 and 1
                // takes this path.
                SurfaceEvent previewEvent = (SurfaceEvent) event;
                PreviewSession previewSession = (PreviewSession) this.target;
                OutputSurfaceRequest previewRequest = (OutputSurfaceRequest) this.resource;
                previewRequest.close();
                Surface previewSurface = (Surface) previewSession.surfaces.remove(previewRequest);
                if (previewSurface != null) {
                    SurfaceSource previewSource = previewSession.source;
                    Preconditions3.checkInitialized(previewSource.initialized, true);
                    Preconditions3.checkThread(previewSource.thread);
                    previewSource.removeSurface(previewSurface, true);
                    return;
                }
                return;
        }
    }
}
