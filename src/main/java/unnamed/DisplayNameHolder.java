package unnamed;

import java.io.Serializable;

/**
 * Holds one value of any type for code that shares it between a caller and the lambdas or
 * coroutines it starts, like BooleanFlag does for a boolean.
 */
public final class DisplayNameHolder implements Serializable {

    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

}
