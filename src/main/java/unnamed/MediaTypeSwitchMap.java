/*
 * The table has one slot per MediaType constant; ordinals 0 and 1 are set to 1 and 2, and any
 * other slot stays 0.
 */
package unnamed;

import livekit.org.webrtc.MediaStreamTrack;

// Maps media type ordinals to switch case indexes.
public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType;

    static {
        int[] ordinals = new int[MediaStreamTrack.MediaType.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType = ordinals;
    }
}
