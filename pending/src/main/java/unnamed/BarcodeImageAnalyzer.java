/*
 * Feeds camera frames to a barcode scanner: the constructor builds one scanner client from shared
 * components, and handle wraps each frame's image with its rotation, runs detection, reports
 * results through a success callback and attaches a completion listener to the frame. Once closed
 * is set, or when a frame has no image, the frame is closed at once and nothing is scanned.
 */
package unnamed;

import android.media.Image;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class BarcodeImageAnalyzer implements Handler2 {
    /**
     * Volatile, so a write made on another thread is seen by the next handle call without locking.
     */
    public volatile boolean closed;
    public final NumFieldValueHandler listener;
    public final BarcodeScannerClient scanner;

    public BarcodeImageAnalyzer(NumFieldValueHandler numFieldValueHandler) {
        this.listener = numFieldValueHandler;
        RingBuffer ringBuffer = new RingBuffer(256);
        ComponentHolder componentHolder = (ComponentHolder) DetectorTaskExecutors.getInstance().getComponent(ComponentHolder.class);
        // The module name follows CodecUtils.isPlayServicesAvailable: true selects
        // "barcode-scanning", false selects the play-services name.
        this.scanner = new BarcodeScannerClient(ringBuffer, (CameraConfig) componentHolder.factory.create(ringBuffer), (Executor) componentHolder.executors.provider.get(), ModuleName.of(true != CodecUtils.isPlayServicesAvailable() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
    }

    @Override
    public final void handle(ImageFrame imageFrame) {
        if (this.closed) {
            imageFrame.close();
            return;
        }
        Image image = imageFrame.imageProxy.getImage();
        if (image == null) {
            imageFrame.close();
            return;
        }
        BenchmarkDataFile inputImage = BenchmarkDataFile.fromImage(image, imageFrame.rotation.getDegrees());
        BarcodeScannerClient barcodeScannerClient = this.scanner;
        Task task = barcodeScannerClient.process(inputImage).onSuccessTask(new BarcodeScanContinuation(barcodeScannerClient, inputImage.width, inputImage.height));
        BarcodeSuccessCallback successCallback = new BarcodeSuccessCallback(this, 0);
        // On the scan path the frame is not closed here; it is handed to the listener added with
        // addOnCompleteListener, which runs after success and failure alike.
        task.addOnSuccessListener(new TaggedListener(successCallback, 9)).addOnCompleteListener(new CloseOnCompleteListener(imageFrame, 1));
    }
}
