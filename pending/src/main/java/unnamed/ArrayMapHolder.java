package unnamed;

import android.util.ArrayMap;

public final class ArrayMapHolder extends MapWrapper {

    /**
     * Each call wraps a new empty ArrayMap shared with no other holder.
     */
    public static ArrayMapHolder createEmpty() {
        return new ArrayMapHolder(new ArrayMap());
    }

    public ArrayMapHolder(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
