/*
 * Callback interface whose one method receives a SettableImageProxy.
 */
package unnamed;

import androidx.camera.core.SettableImageProxy;

public interface Handler2 {
    void handle(SettableImageProxy event);
}
