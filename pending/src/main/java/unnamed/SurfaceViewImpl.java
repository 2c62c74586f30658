/*
 * Shows a camera surface request in a SurfaceView placed in the container, and can copy its
 * current pixels into a bitmap. bind builds a new SurfaceView sized to the requested resolution
 * only when none exists or the resolution changed, and registers the shared surfaceCallback on it.
 * It then posts the request handling to the view. snapshot needs a valid surface and can return a
 * bitmap that the copy has not finished filling.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceViewImpl extends WorkRequest {
    public SurfaceView surfaceView;
    public final SurfaceCallback surfaceCallback = new SurfaceCallback(this);

    public SurfaceViewImpl(FrameLayout container, ViewConfig state) {
        super(container, state);
    }

    @Override
    public final View getView() {
        return surfaceView;
    }

    @Override
    public final Bitmap snapshot() {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView == null || surfaceView.getHolder().getSurface() == null || !surfaceView.getHolder().getSurface().isValid()) {
            return null;
        }
        // PixelCopy reports on a temporary HandlerThread, and the caller waits at most 100 ms for
        // a permit on the semaphore. A timeout or an interrupt is only logged, and the bitmap is
        // still returned.
        final Semaphore semaphore = new Semaphore(0);
        final Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        HandlerThread handlerThread = new HandlerThread("pixelCopyRequest Thread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        PixelCopy.request(surfaceView, bitmap, new PixelCopyCallback(semaphore), handler);
        try {
            try {
                if (!semaphore.tryAcquire(1, 100L, TimeUnit.MILLISECONDS)) {
                    LogUtils2.warn("SurfaceViewImpl");
                }
                return bitmap;
            } catch (InterruptedException exception) {
                LogUtils2.error("SurfaceViewImpl");
                return bitmap;
            }
        } finally {
            // Quitting in finally stops the thread on every path, including both returns above.
            handlerThread.quitSafely();
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void bind(SurfaceRequest surfaceViewInfo, SurfaceRequestHandler handler) {
        Executor mainExecutor;
        SurfaceView surfaceView = this.surfaceView;
        // A different resolution forces a fresh view, so the layout always matches the latest
        // request.
        boolean sameSize = Objects.equals((Size) this.size, surfaceViewInfo.getResolution());
        if (surfaceView == null || !sameSize) {
            this.size = surfaceViewInfo.getResolution();
            Size size = surfaceViewInfo.getResolution();
            FrameLayout frameLayout = (FrameLayout) this.container;
            SurfaceView newSurfaceView = new SurfaceView(frameLayout.getContext());
            // Throws NullPointerException here if the request has no resolution.
            size.getClass();
            newSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), size.getHeight()));
            // Removing every child first leaves only the new view in the container.
            frameLayout.removeAllViews();
            frameLayout.addView(newSurfaceView);
            this.surfaceView = newSurfaceView;
            newSurfaceView.getHolder().addCallback(this.surfaceCallback);
        }
        mainExecutor = ContextCompat.getMainExecutor(this.surfaceView.getContext());
        TaskRunnable5 listener = new TaskRunnable5(handler, 26);
        // The cancellation listener runs on the main executor, and the request itself is handled
        // later on the view's thread through post.
        surfaceViewInfo.addRequestCancellationListener(mainExecutor, listener);
        this.surfaceView.post(new TaskRunnable2(this, surfaceViewInfo, handler, 16));
    }

    @Override
    public final ListenableFuture getLayoutProvider() {
        return LayoutProvider.instance;
    }
}
