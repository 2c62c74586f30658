/*
 * Read-only view of one detected barcode: its type, position in the image and raw text.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

/** Information about a detected barcode. */
public interface BarcodeInfo {

  int getFormat();

  Rect getBoundingBox();

  Point[] getCornerPoints();

  String getRawValue();

  int getValueType();
}
