/*
 * Image listener that passes each ImageReader reporting a new image to
 * LayerManager.discardLatestImage.
 */
package unnamed;

import android.media.ImageReader;

import androidx.compose.ui.graphics.layer.LayerManager;

public final class LayerImageListener implements ImageReader.OnImageAvailableListener {
   @Override
   public final void onImageAvailable(ImageReader reader) {
      LayerManager.discardLatestImage(reader);
   }
}
