/*
 * LruCache whose entry sizes are counted in bytes, so the maximum passed to the constructor is a
 * byte budget rather than an entry count. kind selects how a value is measured.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.compose.ui.graphics.ImageBitmap;

public final class BitmapSizeCache extends LruCache {
    public final int kind;

    public BitmapSizeCache(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    @Override // android.util.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String key = (String) obj;
                ImageBitmap value = (ImageBitmap) obj2;
                int width = value.getWidth();
                // An ImageBitmap is counted at 4 bytes per pixel; for example 100 x 50 gives
                // 100*50*4 = 20,000.
                return value.getHeight() * width * 4;
            default:
                String key2 = (String) obj;
                // Any kind other than 0 expects Bitmap values and uses their reported byte count.
                return ((Bitmap) obj2).getByteCount();
        }
    }
}
