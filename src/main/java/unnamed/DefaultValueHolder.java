package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Adds no state. Both constructors defer to LiveData, and the no-argument one relies on LiveData's own
 * no-argument constructor.
 */
public class DefaultValueHolder extends LiveData {
    public DefaultValueHolder(Object obj) {
        super(obj);
    }
    public DefaultValueHolder() {
    }
}
