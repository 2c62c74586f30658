/*
 * Declares a closeable image handle that exposes format, width, height, the underlying Image, its
 * ImageInfo and per-plane access.
 */
package unnamed;

import android.media.Image;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy.PlaneProxy;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getHeight();

    Image getImage();

    ImageInfo getImageInfo();

    PlaneProxy[] getPlanes();

    int getWidth();
}
