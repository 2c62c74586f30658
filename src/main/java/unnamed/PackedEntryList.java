package unnamed;

import java.util.AbstractMap;
import com.google.common.base.Preconditions;
import java.util.Objects;

public final class PackedEntryList extends AbstractEntryList {

    public final ImmutableEntrySet storage;

    public PackedEntryList(ImmutableEntrySet storage) {
        this.storage = storage;
    }

    @Override
    public int size() {
        // Each entry takes two array slots, so the size is count, not the length of entries.
        return storage.count;
    }

    @Override
    public Object get(int index) {
        ImmutableEntrySet storage = this.storage;
        // The bound is the pair count, which keeps index + index + 1 inside the stored pairs.
        Preconditions.checkElementIndex(index, storage.count);
        // Keys and values are stored alternately: key at 2 * index, value right after it.
        final Object key = storage.entries[index + index];
        // A null key or value throws rather than yielding a partial entry.
        Objects.requireNonNull(key);
        final Object value = storage.entries[index + index + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
