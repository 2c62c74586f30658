/*
 * Closeable wrapper that stops and disposes one texture helper at most once.
 */
package unnamed;

import java.io.Closeable;

import livekit.org.webrtc.Logging;
import livekit.org.webrtc.SurfaceTextureHelper;
import livekit.org.webrtc.ThreadUtils;

/** Releases the texture helper once, disposing it on the helper's handler. */
public final class TextureHelperCloser implements Closeable {
  public final SurfaceTextureHelper helper;
  public boolean released;

  public TextureHelperCloser(SurfaceTextureHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void close() {
    // Later calls return at once; the flag is set even when the helper is null.
    if (released) return;
    released = true;
    SurfaceTextureHelper helper = this.helper;
    if (helper != null) {
      // Listening stops before dispose, so the helper delivers no frames while it is being torn
      // down.
      helper.stopListening();
      helper.dispose();
    }
  }
}
