/*
 * Presents a map as a Collection whose behaviour is chosen by viewType. This class serves kinds 0
 * and 2 over a MultiValueMap: iterator walks the backing map's values or an
 * IndexedElementAccessor, and size and clear go to the map. contains, isEmpty, remove, removeAll
 * and retainAll keep the AbstractCollection defaults for every kind. Those defaults work through
 * iterator() and size(), so these two methods decide what the others see.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractCollection {
    public final int viewType; // 0 and 2 view a MultiValueMap, 1 and 3 a ValueMap
    public final AbstractMap map;

    public MapCollectionView(AbstractMap map, int viewType) {
        this.viewType = viewType;
        this.map = map;
    }

    /**
     * Kinds 0 and 2 clear the MultiValueMap, and any other kind calls clear on the map directly.
     */
    @Override
    public final void clear() {
        switch (this.viewType) {
            case 0:
                ((MultiValueMap) map).clear();
                break;
            case 2:
                ((MultiValueMap) map).clear();
                break;
            default:
                map.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object obj) {
        boolean result;
        switch (this.viewType) {
            default:
                result = super.contains(obj);
                break;
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        boolean result;
        switch (this.viewType) {
            default:
                result = super.isEmpty();
                break;
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator;

        switch (this.viewType) {
            case 0:
                // When the multi-value map exposes a backing map, its values are iterated
                // directly. Otherwise an IndexedElementAccessor walks the map itself. Types 0 and 2
                // are the same view.
                Map backing = ((MultiValueMap) map).backingMap();
                if (backing != null) {
                    Collection values = backing.values();
                    iterator = values.iterator();
                } else {
                    iterator = new IndexedElementAccessor((MultiValueMap) this.map, 2);
                }
                return iterator;
            case 2:
                Map backingMap = ((MultiValueMap) this.map).backingMap();
                if (backingMap != null) {
                    Collection values = backingMap.values();
                    iterator = values.iterator();
                } else {
                    iterator = new IndexedElementAccessor((MultiValueMap) this.map, 2);
                }
                return iterator;
        }
        // Kinds other than 0 and 2 reach this line and get an IllegalStateException naming the
        // kind. The inherited methods that iterate, such as contains and remove, throw the same
        // way for those kinds.
        throw new IllegalStateException("MapCollectionView kind " + this.viewType + " stands in MapCollectionViewLibraryParts.java");
    }

    @Override
    public boolean remove(Object obj) {
        boolean result;
        switch (this.viewType) {
            default:
                result = super.remove(obj);
                break;
        }
        return result;
    }

    @Override
    public boolean removeAll(Collection collection) {
        boolean result;
        switch (this.viewType) {
            default:
                result = super.removeAll(collection);
                break;
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection collection) {
        boolean result;
        switch (this.viewType) {
            default:
                result = super.retainAll(collection);
                break;
        }
        return result;
    }

    @Override
    public final int size() {
        switch (this.viewType) {
            case 0:
                return ((MultiValueMap) map).size();
            case 2:
                return ((MultiValueMap) map).size();
        }
        // The same holds for size, which means the inherited isEmpty also throws for kinds other
        // than 0 and 2.
        throw new IllegalStateException("MapCollectionView kind " + this.viewType + " stands in MapCollectionViewLibraryParts.java");
    }

    /**
     * Behaves like the two-argument constructor; flag is not stored.
     */
    public MapCollectionView(AbstractMap map, int viewType, boolean flag) {
        this.viewType = viewType;
        this.map = map;
    }
}
