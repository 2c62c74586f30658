/*
 * Abstract AbstractList2 subtype that adds the RandomAccess marker and always passes false upward.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomList extends AbstractList2 implements RandomAccess {

    protected ImmutableRandomList() {
        super(false);
    }
}
