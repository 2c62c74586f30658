/*
 * Defers image analysis to an executor. l bundles the image proxy, output surface, transform, crop
 * callback, crop rect and config with the completer into an IB runnable of variant 3 and queues
 * it. l then returns the fixed string "analyzeImage" at once. The completer travels with the
 * runnable, which runs on the executor's thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;

public final class ImageAnalyzer implements zB {

    public final Mn0 imageProxy;

    public final Executor executor;

    public final do0 outputSurface;

    public final Matrix transform;

    public final do0 cropCallback;

    public final Rect cropRect;

    public final O4 config;

    public ImageAnalyzer(Mn0 imageProxy, Executor executor, do0 outputSurface, Matrix transform, do0 cropCallback, Rect cropRect, O4 config) {

        this.imageProxy = imageProxy;

        this.executor = executor;

        this.outputSurface = outputSurface;

        this.transform = transform;

        this.cropCallback = cropCallback;

        this.cropRect = cropRect;

        this.config = config;

    }

    @Override

    public final Object l(yB completer) {

        Mn0 imageProxy = this.imageProxy;

        do0 outputSurface = this.outputSurface;

        Matrix matrix = this.transform;

        Rect rect = this.cropRect;

        O4 config = this.config;

        IB runnable = new IB(imageProxy, outputSurface, matrix, this.cropCallback, rect, config, completer, 3);

        this.executor.execute(runnable);

        return "analyzeImage";

    }

}
