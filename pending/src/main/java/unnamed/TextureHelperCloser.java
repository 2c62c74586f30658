package unnamed;

import java.io.Closeable;

import livekit.org.webrtc.Logging;
import livekit.org.webrtc.n;

/** Releases the texture helper once, disposing it on the helper's handler. */
public final class TextureHelperCloser implements Closeable {
  public final n helper;
  public boolean released;

  public TextureHelperCloser(n helper) {
    this.helper = helper;
  }

  @Override
  public final void close() {
    if (released) return;
    // The flag is set before disposing, so a second close does nothing even if disposal throws.
    released = true;
    n helper = this.helper;
    if (helper != null) {
      helper.e();
      Logging.b(2, "SurfaceTextureHelper", "dispose()");
      DisposeTask dispose = new DisposeTask(helper, 0);
      ThreadHelpers.invokeAtFront(helper.b, new CallableAdapter(dispose, 1));
    }
  }
}
