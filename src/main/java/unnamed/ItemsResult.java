/*
 * A BaseSession result holding the list it was given.
 */
package unnamed;

import java.util.List;

public final class ItemsResult extends BaseSession {
    public final List items;

    public ItemsResult(List items) {
        this.items = items;
    }
}
