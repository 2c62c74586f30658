/*
 * Immutable holder that pairs a StateConstants type with an untyped ArrayList payload, storing the
 * list reference as given.
 */
package unnamed;

import java.util.ArrayList;

public final class WrappedItems {
    public final StateConstants type;
    public final ArrayList payload;

    public WrappedItems(StateConstants type, ArrayList payload) {
        this.type = type;
        this.payload = payload;
    }
}
