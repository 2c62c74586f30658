// For the bundled copy of Guava's CompactHashMap iterator (IndexedElementAccessor): the served guava 31.1-android
// keeps CompactHashMap.Itr private. Walks a MultiValueMap's entries by index; elementAt gives what each index
// yields.
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIndexedAccessor implements Iterator {
    private final MultiValueMap map;
    private int expectedModCount;
    private int currentIndex;
    private int indexToRemove = -1;

    /** The byte only marks this constructor, as the copy calls it: super(source, (byte) 0). */
    public AbstractIndexedAccessor(MultiValueMap map, byte marker) {
        this.map = map;
        this.expectedModCount = map.modCount;
        this.currentIndex = map.count == 0 ? -1 : 0;
    }

    public abstract Object elementAt(int i);

    @Override
    public boolean hasNext() {
        return currentIndex >= 0;
    }

    @Override
    public Object next() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        indexToRemove = currentIndex;
        Object element = elementAt(currentIndex);
        currentIndex = currentIndex + 1 < map.count ? currentIndex + 1 : -1;
        return element;
    }

    @Override
    public void remove() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (indexToRemove < 0) {
            throw new IllegalStateException();
        }
        map.remove(map.keys[indexToRemove]);
        expectedModCount = map.modCount;
        // The map moved its last entry into the removed slot, so the walk goes on from one index back.
        currentIndex = currentIndex - 1;
        indexToRemove = -1;
    }
}
