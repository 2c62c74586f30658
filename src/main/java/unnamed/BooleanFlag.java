/*
 * Mutable, serializable boolean holder whose text form is the value itself.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanFlag implements Serializable {

    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

}
