// Protobuf's SmallSortedMap, which it keeps package-private. MapEntryIterator2 names the same map
// OpenEntryMap.
package unnamed;

import java.util.AbstractMap;

public abstract class SortedMapOwner extends AbstractMap {
    public boolean isImmutable;

    public void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }
}
