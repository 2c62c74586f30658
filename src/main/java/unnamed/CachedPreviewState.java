/*
 * Mutable pair of a preview size and a rotation. The shared DEFAULT has no size and rotation 0.
 */
package unnamed;

import android.util.Size;

public final class CachedPreviewState {
    /**
     * DEFAULT's fields are public and mutable, so a write to them is seen by every user of
     * DEFAULT.
     */
    public static final CachedPreviewState DEFAULT;
    public Size previewSize;
    public int rotation;

    static {
        CachedPreviewState state = new CachedPreviewState();
        state.previewSize = null;
        state.rotation = 0;
        DEFAULT = state;
    }
}
