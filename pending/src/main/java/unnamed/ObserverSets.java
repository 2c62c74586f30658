/*
 * Holds an owner together with two raw hash sets, pending and active, which both start empty.
 */
package unnamed;

import java.util.HashSet;

public final class ObserverSets {
    public final ObserverOwner owner;
    public final HashSet pending = new HashSet();
    public final HashSet active = new HashSet();

    public ObserverSets(ObserverOwner owner) {
        this.owner = owner;
    }
}
