package androidx.compose.ui.graphics.layer;

import android.media.Image;
import android.media.ImageReader;

/**
 * Compose's LayerManager (ui-graphics before 1.8; the served 1.9.4 has none): only the body of
 * its image reader's listener, which the copy calls as discardLatestImage(reader). The latest image is taken and
 * closed at once.
 */
public final class LayerManager {
    private LayerManager() {
    }

    public static void discardLatestImage(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }
}
