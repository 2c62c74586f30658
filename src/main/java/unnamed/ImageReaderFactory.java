/*
 * Creates an ImageReaderProxy with the given width, height, image format and maximum image count
 * by delegating to ImageReaderProxys.createIsolatedReader.
 */
package unnamed;

import android.media.ImageReader;

import androidx.camera.core.ImageReaderProxys;
import androidx.camera.core.impl.ImageReaderProxy;

public abstract class ImageReaderFactory {

  public static ImageReaderProxy createImageReader(
      final int width, final int height, final int format, final int maxImages) {
    return ImageReaderProxys.createIsolatedReader(width, height, format, maxImages);
  }
}
