/*
 * Main-thread bookkeeping for image capture requests: capture results are handed to the main
 * executor, and processNextImage checks how many images the pipeline's image reader can still take
 * before taking a request from the queue.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Threads;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks pending capture requests and their callbacks, handing requests on while the image
 * reader has capacity left.
 */
public final class LayoutTask implements CaptureCallback {

  public ImagePipeline imagePipeline;
  public final ArrayDeque pendingRequests = new ArrayDeque<>();
  public boolean released = false;
  public final ArrayList pendingCallbacks;

  /**
   * Must run on the main thread; the converter argument is not stored.
   */
  public LayoutTask(ListUtils2 callbackConverter) {
    Threads.checkMainThread();
    pendingCallbacks = new ArrayList<>();
  }

  /**
   * Hands the result off to the main executor instead of acting on the calling thread; the result
   * object itself is not read.
   */
  @Override
  public final void onCaptured(CaptureResult result) {
    Dispatchers2.getMainExecutor().execute(new CompleterListener(this, 27));
  }

  public final void releaseResources() {
    Threads.checkMainThread();
    new ImageCaptureException(3, "Camera is closed.", null);

    ArrayDeque requests = pendingRequests;
    Iterator iterator = requests.iterator();
    if (iterator.hasNext()) {
      throw StringUtils2.create(iterator);
    }
    requests.clear();

    Iterator callbacks = new ArrayList<>(pendingCallbacks).iterator();
    if (callbacks.hasNext()) {
      ObjectChecks.requireNull(callbacks.next());
      throw null;
    }
  }

  public final void processNextImage() {
    Threads.checkMainThread();
    if (released) {
      return;
    }
    ImagePipeline pipeline = imagePipeline;
    Threads.checkMainThread();
    CaptureNode node = (CaptureNode) pipeline.captureNode;
    Threads.checkMainThread();
    CameraPreconditions.checkState("The ImageReader is not initialized.", (GuardedImageReader) node.imageReader != null);
    GuardedImageReader reader = (GuardedImageReader) node.imageReader;
    int capacity;
    // Free capacity is the reader's maximum image count minus those reserved, read under the
    // reader's lock so both values come from the same moment; zero means nothing can be dispatched
    // yet.
    synchronized (reader.lock) {
      capacity = ((ImageQueue) reader.queue).getMaxImages() - reader.reservedCount;
    }
    if (capacity == 0) {
      return;
    }

    if (pendingRequests.poll() != null) {
      throw new ClassCastException();
    }
  }
}
