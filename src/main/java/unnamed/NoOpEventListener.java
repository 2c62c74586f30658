/*
 * Base listener whose callbacks all do nothing, so a subclass overrides only the size, data, item
 * or state events it needs.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

public abstract class NoOpEventListener {
   public void onSizeChanged(int size) {
   }

   public void onDataChanged(int position, CameraCaptureResult payload) {
   }

   public void onItemChanged(int position, CameraCaptureFailure detail) {
   }

   public void onStateChanged(int i) {
   }
}
