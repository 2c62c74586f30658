/*
 * Wraps a bitmap and the timestamp it belongs to as a PacketSource. toPacket hands the bitmap to
 * the given creator's zza. A bitmap in any config other than ARGB_8888 is first copied to that
 * config, and the copy keeps the original's mutability.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhl;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;

public final class MediaPipeBitmapInput implements PacketSource {
    public final Bitmap bitmap;
    public final long timestamp;

    /**
     * The timestamp comes first. It is stored and returned by getTimestamp unchanged.
     */
    public MediaPipeBitmapInput(long timestamp, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.timestamp = timestamp;
    }

    @Override
    public final zzhv toPacket(zzhl packetCreator) {
        Bitmap bitmap = this.bitmap;
        Bitmap.Config config = bitmap.getConfig();
        Bitmap.Config config2 = Bitmap.Config.ARGB_8888;
        if (config != config2) {
            // Log level 3 is Log.DEBUG, so this branch runs only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("MediaPipeInputBitmap", 3)) {
                String str = "Input bitmap is not ARGB_8888 config. Converting it to ARGB_8888 from ";
                String valueOf = String.valueOf(bitmap.getConfig());
                if (valueOf.length() != 0) {
                    str.concat(valueOf);
                }
            }
            // Bitmap.copy returns a new bitmap, so the caller's bitmap is left in its original
            // config.
            bitmap = bitmap.copy(config2, bitmap.isMutable());
        }
        return packetCreator.zza(bitmap);
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
