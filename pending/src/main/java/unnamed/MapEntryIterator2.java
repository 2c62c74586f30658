/*
 * Iterates the entries of one of five map classes, chosen by the kind code: 0 ArrayEntryMap, 1
 * ListEntryMap, 2 HashEntryMap, 3 ChainedEntryMap, and any other value OpenEntryMap. next(),
 * hasNext() and remove() share one cursor, pos. It indexes the map's own entry storage and keeps
 * counting past that storage's size once entries start coming from the entry-set iterator of the
 * map's overflowEntries. That overflow iterator is built lazily the first time it is needed and
 * then reused for the rest of the walk. The nextCalled flag ties each remove() to a preceding
 * next().
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/* Walks the array-backed entries of a map first, then its overflow entries. */
public final class MapEntryIterator2 implements Iterator {

    /**
     * Selects the class that every method casts map to; a kind that does not match map's actual
     * class makes the first cast throw ClassCastException.
     */
    public final int kind;

    /**
     * Read for its entry storage, its storage size and its overflow entries, and changed through
     * remove().
     */
    public final AbstractMap map;

    /**
     * Stays null until entryIterator() or altEntryIterator() first creates it; one instance serves
     * the whole walk, so its position is kept between calls.
     */
    public Iterator overflowIterator;

    /**
     * Index of the entry returned last. It starts at -1 so the first next() reads index 0, and a
     * value at or past the storage size means the last entry came from overflow. Example: with 2
     * stored entries and 1 overflow entry, three next() calls leave pos at 0, 1 and then 2, and
     * the third entry comes from the overflow iterator.
     */
    public int pos;

    /**
     * Set by every next() and cleared by remove(), so a second remove() with no next() in between
     * throws IllegalStateException.
     */
    public boolean nextCalled;

    /**
     * The cursor starts before the first entry; kind must match map's class as described for the
     * kind field.
     */
    public MapEntryIterator2(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.pos = -1;
    }

    /**
     * Fixes kind 3, so every method treats the map as a ChainedEntryMap; a null argument throws
     * NullPointerException from requireNonNull.
     */
    public MapEntryIterator2(ChainedEntryMap chainedEntryMap) {
        this.kind = 3;
        Objects.requireNonNull(chainedEntryMap);
        this.map = chainedEntryMap;
        this.pos = -1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Each branch advances pos first. It returns the stored entry at that index while the
        // index is below the storage size; otherwise it returns whatever the overflow iterator's
        // next() gives, including its behaviour once exhausted.
        switch (this.kind) {
            case 0:
                this.nextCalled = true;
                int i = ++this.pos;
                ArrayEntryMap arrayEntryMap = (ArrayEntryMap) this.map;
                return i < arrayEntryMap.entryList.size() ? (Map.Entry) arrayEntryMap.entryList.get(this.pos) : (Map.Entry) entryIterator().next();
            case 1:
                this.nextCalled = true;
                int i2 = ++this.pos;
                ListEntryMap listEntryMap = (ListEntryMap) this.map;
                return i2 < listEntryMap.entryList.size() ? (Map.Entry) listEntryMap.entryList.get(this.pos) : (Map.Entry) entryIterator().next();
            case 2:
                this.nextCalled = true;
                int i3 = this.pos + 1;
                this.pos = i3;
                HashEntryMap hashEntryMap = (HashEntryMap) this.map;
                // From kind 2 onward, the storage is an array bounded by entriesSize rather than a
                // list, and overflow comes through altEntryIterator().
                return i3 < hashEntryMap.entriesSize ? (HashNode) hashEntryMap.entries[i3] : (Map.Entry) altEntryIterator().next();
            case 3:
                this.nextCalled = true;
                int i4 = this.pos + 1;
                this.pos = i4;
                ChainedEntryMap chainedEntryMap = (ChainedEntryMap) this.map;
                return i4 < chainedEntryMap.entriesSize ? (ChainedNode) chainedEntryMap.entries[i4] : (Map.Entry) altEntryIterator().next();
            default:
                this.nextCalled = true;
                int i5 = this.pos + 1;
                this.pos = i5;
                OpenEntryMap openEntryMap = (OpenEntryMap) this.map;
                return i5 < openEntryMap.entriesSize ? (SortedMapEntry) openEntryMap.entries[i5] : (Map.Entry) altEntryIterator().next();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // An entry remains if the index after pos is still inside storage or overflow has more.
        // Checking overflowEntries.isEmpty() first means no overflow iterator is created while
        // overflow holds nothing.
        switch (this.kind) {
            case 0:
                if (this.pos + 1 < ((ArrayEntryMap) this.map).entryList.size() || (!((ArrayEntryMap) this.map).overflowEntries.isEmpty() && entryIterator().hasNext())) {
                    return true;
                }
                return false;
            case 1:
                if (this.pos + 1 < ((ListEntryMap) this.map).entryList.size() || (!((ListEntryMap) this.map).overflowEntries.isEmpty() && entryIterator().hasNext())) {
                    return true;
                }
                return false;
            case 2:
                if (this.pos + 1 < ((HashEntryMap) this.map).entriesSize || (!((HashEntryMap) this.map).overflowEntries.isEmpty() && altEntryIterator().hasNext())) {
                    return true;
                }
                return false;
            case 3:
                if (this.pos + 1 < ((ChainedEntryMap) this.map).entriesSize || (!((ChainedEntryMap) this.map).overflowEntries.isEmpty() && altEntryIterator().hasNext())) {
                    return true;
                }
                return false;
            default:
                if (this.pos + 1 < ((OpenEntryMap) this.map).entriesSize || (!((OpenEntryMap) this.map).overflowEntries.isEmpty() && altEntryIterator().hasNext())) {
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Comparing pos with the storage size tells which source produced the last entry. Below
        // the size, the stored entry at pos is removed through the map; otherwise the overflow
        // iterator removes its own last entry.
        switch (this.kind) {
            case 0:
                if (this.nextCalled) {
                    this.nextCalled = false;
                    int i = ArrayEntryMap.initMarker;
                    ArrayEntryMap arrayEntryMap = (ArrayEntryMap) this.map;
                    // nextCalled is already cleared when checkMutable() runs, so if it throws, a
                    // retried remove() fails with IllegalStateException.
                    arrayEntryMap.checkMutable();
                    if (this.pos < arrayEntryMap.entryList.size()) {
                        int i2 = this.pos;
                        // pos steps back one, so the following next() reads index i2 again rather
                        // than i2 + 1.
                        this.pos = i2 - 1;
                        arrayEntryMap.removeArrayEntryAt(i2);
                    } else {
                        entryIterator().remove();
                    }
                    return;
                } else {
                    throw new IllegalStateException("remove() was called before next()");
                }
            case 1:
                if (this.nextCalled) {
                    this.nextCalled = false;
                    int i3 = ListEntryMap.initMarker;
                    ListEntryMap listEntryMap = (ListEntryMap) this.map;
                    listEntryMap.checkMutable();
                    if (this.pos < listEntryMap.entryList.size()) {
                        int i4 = this.pos;
                        this.pos = i4 - 1;
                        listEntryMap.removeArrayEntryAt(i4);
                    } else {
                        entryIterator().remove();
                    }
                    return;
                } else {
                    throw new IllegalStateException("remove() was called before next()");
                }
            case 2:
                if (this.nextCalled) {
                    this.nextCalled = false;
                    int i5 = HashEntryMap.initMarker;
                    HashEntryMap hashEntryMap = (HashEntryMap) this.map;
                    hashEntryMap.checkMutable();
                    int i6 = this.pos;
                    if (i6 < hashEntryMap.entriesSize) {
                        this.pos = i6 - 1;
                        hashEntryMap.removeArrayEntryAt(i6);
                    } else {
                        altEntryIterator().remove();
                    }
                    return;
                } else {
                    throw new IllegalStateException("remove() was called before next()");
                }
            case 3:
                if (this.nextCalled) {
                    this.nextCalled = false;
                    int i7 = ChainedEntryMap.initMarker;
                    ChainedEntryMap chainedEntryMap = (ChainedEntryMap) this.map;
                    chainedEntryMap.checkMutable();
                    int i8 = this.pos;
                    if (i8 < chainedEntryMap.entriesSize) {
                        this.pos = i8 - 1;
                        chainedEntryMap.removeArrayEntryAt(i8);
                    } else {
                        altEntryIterator().remove();
                    }
                    return;
                } else {
                    throw new IllegalStateException("remove() was called before next()");
                }
            default:
                if (this.nextCalled) {
                    this.nextCalled = false;
                    int i9 = OpenEntryMap.initMarker;
                    OpenEntryMap openEntryMap = (OpenEntryMap) this.map;
                    openEntryMap.checkMutable();
                    int i10 = this.pos;
                    if (i10 < openEntryMap.entriesSize) {
                        this.pos = i10 - 1;
                        openEntryMap.removeArrayEntryAt(i10);
                    } else {
                        altEntryIterator().remove();
                    }
                    return;
                } else {
                    throw new IllegalStateException("remove() was called before next()");
                }
        }
    }

    /**
     * Used only by kinds 0 and 1; any kind other than 0 casts map to ListEntryMap here.
     */
    public final Iterator entryIterator() {
        switch (this.kind) {
            case 0:
                if (this.overflowIterator == null) {
                    this.overflowIterator = ((ArrayEntryMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.overflowIterator;
            default:
                if (this.overflowIterator == null) {
                    this.overflowIterator = ((ListEntryMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.overflowIterator;
        }
    }

    /**
     * Kinds 2 and 3 have their own casts, and every other kind is cast to OpenEntryMap, matching
     * the default branches of next(), hasNext() and remove().
     */
    public final Iterator altEntryIterator() {
        switch (this.kind) {
            case 2:
                if (this.overflowIterator == null) {
                    this.overflowIterator = ((HashEntryMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.overflowIterator;
            case 3:
                if (this.overflowIterator == null) {
                    this.overflowIterator = ((ChainedEntryMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.overflowIterator;
            default:
                if (this.overflowIterator == null) {
                    this.overflowIterator = ((OpenEntryMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.overflowIterator;
        }
    }
}
