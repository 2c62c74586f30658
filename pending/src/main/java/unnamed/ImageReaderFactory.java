package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderFactory {

  /**
   * Arguments pass unchanged to ImageReader.newInstance, so sizes and maxImages must be positive.
   */
  public static PacketPump createImageReader(
      final int width, final int height, final int format, final int maxImages) {
    return new PacketPump(ImageReader.newInstance(width, height, format, maxImages));
  }
}
