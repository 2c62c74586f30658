/*
 * A CameraX TagBundle backed by an Android ArrayMap; createEmpty supplies one that starts with no
 * tags.
 */
package unnamed;

import android.util.ArrayMap;
import androidx.camera.core.impl.TagBundle;

public final class ArrayMapHolder extends TagBundle {

    public static ArrayMapHolder createEmpty() {
        return new ArrayMapHolder(new ArrayMap());
    }

    public ArrayMapHolder(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
