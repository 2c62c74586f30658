/*
 * Maps object keys, null included, to primitive long values in an open-addressing table with one
 * control byte per slot, read eight bytes at a time. A key's scrambled hash splits into a 7-bit
 * tag kept in the control byte and a start index. indexOf, insert and findFirstEmpty all walk the
 * same probe sequence, stepping 8, then 16, then 24 slots further. insert either overwrites a
 * matching key or claims an empty or deleted slot; when growthLeft is used up, it first cleans the
 * table in place or grows it through allocate. equals, hashCode and toString read only full slots.
 */
package unnamed;

import androidx.collection.ScatterMapKt;
import androidx.collection.internal.ContainerHelpersKt;
import androidx.collection.internal.RuntimeHelpersKt;
import java.util.Arrays;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectLongMap {
    // one control byte per slot: 0x80 empty, 0xFE deleted, 0xFF sentinel, below 0x80 the low 7 hash bits of a full slot
    public long[] ctrl = ScatterMapKt.EmptyGroup;
    /**
     * keys and values are parallel arrays of length mask, so slot i holds keys[i] and values[i]
     * only while control byte i is full.
     */
    public Object[] keys = ContainerHelpersKt.EMPTY_OBJECTS;
    public long[] values = ContainerHelpersKt.EMPTY_LONGS;
    /**
     * Number of full slots; insert raises it and nothing in this class lowers it.
     */
    public int size;
    /**
     * Serves as both slot count and probe mask: slots run from 0 to mask-1, control byte number
     * mask is the sentinel, and every index is wrapped with & mask.
     */
    public int mask;
    /**
     * Slots that may still go from empty to full before the table has to be cleaned or grown;
     * reusing a deleted slot does not spend it.
     */
    public int growthLeft;

    /**
     * A negative capacity throws IllegalArgumentException through the helper, while zero is
     * accepted. The requested capacity passes through unloadedCapacity before allocate sizes the
     * arrays.
     */
    public ObjectLongMap(int capacity) {
        boolean valid;
        if (capacity >= 0) {
            valid = true;
        } else {
            valid = false;
        }
        if (!valid) {
            RuntimeHelpersKt.throwIllegalArgumentException("Capacity must be a positive value.");
            throw null;
        }
        allocate(ScatterMapKt.unloadedCapacity(capacity));
    }

    /**
     * Returns the first slot, in probe order from hash1 & mask, whose control byte is empty or
     * deleted, passing over full slots and the sentinel. For example, if the group read at index
     * 12 has its first such byte at position 2, the result is 14 & mask. The loop has no exit
     * other than a hit, so the table must hold at least one empty or deleted slot.
     */
    public final int findFirstEmpty(int hash1) {
        int mask = this.mask;
        int index = hash1 & mask;
        int probeOffset = 0;
        while (true) {
            long[] ctrl = this.ctrl;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // eight control bytes starting at index
            long low = ctrl[word] >>> shift;
            // Joins in the low bytes of the next word so that a group can span a word boundary.
            // When shift is 0, 64 - shift is 64, which Java reduces to a shift of 0, so the sign
            // mask (-shift >> 63, here 0) drops that word instead of OR-ing it in whole. For
            // example, index 10 gives word 1 and shift 16.
            long group = ((ctrl[word + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            // Keeps the high bit of each byte whose top bit is set and lowest bit is clear, which
            // under the control encoding picks empty and deleted bytes but not the sentinel.
            long available = group & (~group << 7) & 0x8080808080808080L;
            if (available != 0L) {
                // The number of trailing zero bits divided by 8 gives the byte position inside the
                // group.
                return (index + (Long.numberOfTrailingZeros(available) >> 3)) & mask;
            }
            probeOffset += 8;
            // Offsets grow by 8 each round, so probing visits index, index+8, index+24, index+48
            // and so on, each wrapped by mask.
            index = (index + probeOffset) & mask;
        }
    }

    public final int indexOf(Object key) {
        int probeOffset = 0;
        // A null key hashes as 0; multiplying by a fixed constant and XOR-ing with the value
        // shifted left 16 spreads the bits before the split.
        int hashCode = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        // The low 7 bits become the tag kept in the control byte, and the remaining bits choose
        // where probing starts.
        int hash2 = hash & 0x7f;
        int mask = this.mask;
        int hash1 = hash >>> 7;
        while (true) {
            int index = hash1 & mask;
            long[] ctrl = this.ctrl;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = ctrl[word] >>> shift;
            long group = ((ctrl[word + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            // bytes of the group equal to the 7-bit tag
            long matches = (hash2 * 72340172838076673L) ^ group;
            // Flags each zero byte of matches, and can also flag a byte just above a zero one, so
            // every candidate is confirmed by key equality. candidates &= candidates - 1 then
            // clears the lowest flag to move to the next candidate.
            for (long candidates = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L; candidates != 0L; candidates &= candidates - 1L) {
                int slot = ((Long.numberOfTrailingZeros(candidates) >> 3) + index) & mask;
                if (Intrinsics.areEqual(keys[slot], key)) {
                    return slot;
                }
            }
            // Stops at the first group that holds an empty byte (high bit set, bit 1 clear), since
            // insertion would have placed the key no later than that group. Deleted bytes do not
            // stop the search, and a return of -1 means the key is absent.
            if ((group & (~group << 6) & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeOffset += 8;
            // hash1 carries the running index and is masked again at the top of the loop.
            hash1 = index + probeOffset;
        }
    }

    /**
     * Replaces all three arrays and discards their entries, so the growth path in insert saves the
     * old arrays first. A positive capacity gives a mask of at least 7, while zero leaves mask 0
     * with the shared EmptyGroup.
     */
    public final void allocate(int capacity) {
        int newMask;
        if (capacity > 0) {
            newMask = Math.max(7, ScatterMapKt.normalizeCapacity(capacity));
        } else {
            newMask = 0;
        }
        this.mask = newMask;
        long[] newCtrl;
        if (newMask == 0) {
            newCtrl = ScatterMapKt.EmptyGroup;
        } else {
            // Control bytes cover the mask slots, one sentinel and a cloned tail, so reading an
            // eight-byte group near the end never runs past the array. For example, mask 7 gives
            // (22 & ~7) >> 3 = 2 words, and mask 31 gives 5.
            int length = ((newMask + 15) & ~7) >> 3;
            newCtrl = new long[length];
            Arrays.fill(newCtrl, 0, length, -9187201950435737472L);
        }
        this.ctrl = newCtrl;
        int word = newMask >> 3;
        long bits = newCtrl[word];
        // Places the sentinel in byte number mask, right after the last slot; it is written after
        // the fill so the fill cannot overwrite it.
        long sentinel = 255L << ((newMask & 7) << 3);
        newCtrl[word] = (bits & ~sentinel) | sentinel;
        // growthLeft subtracts the current size, so after a grow it already accounts for the
        // entries about to be copied back.
        this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - this.size;
        this.keys = new Object[newMask];
        this.values = new long[newMask];
    }

    /**
     * Sets key to value. It overwrites the value if the key is found along its probe sequence;
     * otherwise it claims the first empty or deleted slot from the start index. The arguments come
     * in the order value, then key.
     */
    public final void insert(long value, Object key) {
        int hashCode = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        int hash1 = hash >>> 7;
        int hash2 = hash & 0x7f;
        int mask = this.mask;
        int index = hash1 & mask;
        int probeOffset = 0;
        while (true) {
            long[] ctrl = this.ctrl;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = ctrl[word] >>> shift;
            long group = ((ctrl[word + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            long tag = hash2;
            long matches = group ^ (tag * 72340172838076673L);
            // Marks candidate slots whose tag byte matches; each one is checked with areEqual
            // before it counts.
            long candidates = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    slot = (index + (Long.numberOfTrailingZeros(candidates) >> 3)) & mask;
                    // The tag matched a different key, so this candidate is cleared and the next
                    // one is tried.
                    if (!Intrinsics.areEqual(this.keys[slot], key)) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    if (((~group << 6) & group & 0x8080808080808080L) == 0L) {
                        // no empty slot in this group, keep probing
                        probeOffset += 8;
                        index = (index + probeOffset) & mask;
                        break;
                    }
                    // The key is absent once a group holds an empty byte. The target is searched
                    // again from hash1, not from the current group, so an earlier deleted slot
                    // gets reused.
                    int target = findFirstEmpty(hash1);
                    // Room has to be made only when no growth is left and the target is empty
                    // rather than deleted, because a deleted slot can be reused without spending
                    // growthLeft.
                    if (this.growthLeft == 0 && ((this.ctrl[target >> 3] >> ((target & 7) << 3)) & 0xffL) != 254L) {
                        int currentMask = this.mask;
                        // XOR with the sign bit turns Long.compare into an unsigned comparison, so
                        // the test holds when size*32 <= mask*25, about 78 percent. For example,
                        // mask 127 with size 99 gives 3168 <= 3175, so the table is cleaned in
                        // place. A table with mask 8 or less always grows.
                        if (currentMask > 8 && Long.compare((this.size * 32L) ^ 0x8000000000000000L, (currentMask * 25L) ^ 0x8000000000000000L) <= 0) {
                            // enough deleted slots: rehash in place instead of growing
                            long[] metadata = this.ctrl;
                            int capacity = this.mask;
                            Object[] slotKeys = this.keys;
                            long[] slotValues = this.values;
                            // From here on, the loop treats bytes equal to 254 as entries still to
                            // be placed and bytes equal to 128 as free.
                            ScatterMapKt.convertMetadataForCleanup(metadata, capacity);
                            int current = 0;
                            int swapIndex = -1;
                            while (current != capacity) {
                                int currentWord = current >> 3;
                                long currentBits = metadata[currentWord];
                                int currentShift = (current & 7) << 3;
                                long control = (currentBits >> currentShift) & 0xffL;
                                // An empty byte is remembered as swapIndex, which serves as
                                // scratch space for the three-way exchange below.
                                if (control == 128L) {
                                    swapIndex = current;
                                    current++;
                                    continue;
                                }
                                if (control != 254L) {
                                    current++;
                                    continue;
                                }
                                Object movedKey = slotKeys[current];
                                int movedHashCode = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                                int movedHash = movedHashCode ^ (movedHashCode << 16);
                                int movedHash1 = movedHash >>> 7;
                                int destination = findFirstEmpty(movedHash1);
                                int probeStart = movedHash1 & capacity;
                                // Compares how many groups past the hash's start each slot lies;
                                // when both fall in the same group, a lookup reaches the entry
                                // where it already is.
                                if (((destination - probeStart) & capacity) / 8 == ((current - probeStart) & capacity) / 8) {
                                    // already in the right group: just mark it full again
                                    metadata[currentWord] = ((long) (movedHash & 0x7f) << currentShift) | (metadata[currentWord] & ~(255L << currentShift));
                                    // Refreshes the last control word from the first seven bytes
                                    // of word 0, with its top byte set to 128, so the cloned tail
                                    // matches the slots it mirrors.
                                    metadata[metadata.length - 1] = (metadata[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                    current++;
                                } else {
                                    int destinationWord = destination >> 3;
                                    long destinationBits = metadata[destinationWord];
                                    int destinationShift = (destination & 7) << 3;
                                    // The destination is free, so the key and value move there and
                                    // the current slot is emptied, after which it serves as
                                    // swapIndex.
                                    if (((destinationBits >> destinationShift) & 0xffL) == 128L) {
                                        metadata[destinationWord] = ((long) (movedHash & 0x7f) << destinationShift) | (~(255L << destinationShift) & destinationBits);
                                        metadata[currentWord] = (metadata[currentWord] & ~(255L << currentShift)) | (128L << currentShift);
                                        slotKeys[destination] = slotKeys[current];
                                        slotKeys[current] = null;
                                        slotValues[destination] = slotValues[current];
                                        slotValues[current] = 0L;
                                        swapIndex = current;
                                    } else {
                                        // The destination still holds an unplaced entry, so the
                                        // two entries are exchanged through swapIndex. When no
                                        // empty slot has been seen yet, findEmptySlot searches for
                                        // one from current + 1.
                                        metadata[destinationWord] = ((long) (movedHash & 0x7f) << destinationShift) | (~(255L << destinationShift) & destinationBits);
                                        if (swapIndex == -1) {
                                            swapIndex = ScatterMapSlots.findEmptySlot(metadata, current + 1, capacity);
                                        }
                                        slotKeys[swapIndex] = slotKeys[destination];
                                        slotKeys[destination] = slotKeys[current];
                                        slotKeys[current] = slotKeys[swapIndex];
                                        slotValues[swapIndex] = slotValues[destination];
                                        slotValues[destination] = slotValues[current];
                                        slotValues[current] = slotValues[swapIndex];
                                        // revisit this slot, it now holds the swapped-in entry
                                        current--;
                                    }
                                    // Repeats the same tail refresh after either kind of move.
                                    metadata[metadata.length - 1] = (metadata[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                    current++;
                                }
                            }
                            // Deleted slots have been freed, so growth is recounted from
                            // loadedCapacity and size.
                            this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - this.size;
                        } else {
                            // Grows to nextCapacity and reinserts every full old slot; size does
                            // not change, only the slots and control bytes move.
                            int newCapacity = ScatterMapKt.nextCapacity(this.mask);
                            long[] oldCtrl = this.ctrl;
                            Object[] oldKeys = this.keys;
                            long[] oldValues = this.values;
                            int oldCapacity = this.mask;
                            allocate(newCapacity);
                            long[] grownCtrl = this.ctrl;
                            Object[] grownKeys = this.keys;
                            long[] grownValues = this.values;
                            int grownMask = this.mask;
                            for (int j = 0; j < oldCapacity; j++) {
                                // Control values below 128 mark full slots, so empty, deleted and
                                // sentinel bytes are skipped.
                                if (((oldCtrl[j >> 3] >> ((j & 7) << 3)) & 0xffL) < 128L) {
                                    Object oldKey = oldKeys[j];
                                    int oldHashCode = (oldKey != null ? oldKey.hashCode() : 0) * -862048943;
                                    int oldHash = oldHashCode ^ (oldHashCode << 16);
                                    // findFirstEmpty now reads the new control array, because
                                    // allocate has already replaced this.ctrl.
                                    int newSlot = findFirstEmpty(oldHash >>> 7);
                                    int newWord = newSlot >> 3;
                                    int newShift = (newSlot & 7) << 3;
                                    // Writes the tag and its clone in the same way as the final
                                    // insertion step below.
                                    grownCtrl[(((newSlot - 7) & grownMask) + (grownMask & 7)) >> 3] = grownCtrl[newWord] = (grownCtrl[newWord] & ~(255L << newShift))
                                            | ((long) (oldHash & 0x7f) << newShift);
                                    grownKeys[newSlot] = oldKey;
                                    grownValues[newSlot] = oldValues[j];
                                }
                            }
                        }
                        // Recomputed because cleaning or growth has moved slots and may have
                        // changed mask.
                        target = findFirstEmpty(hash1);
                    }
                    this.size++;
                    int growth = this.growthLeft;
                    long[] newCtrl = this.ctrl;
                    int targetWord = target >> 3;
                    long targetBits = newCtrl[targetWord];
                    int targetShift = (target & 7) << 3;
                    // Only an empty target spends growthLeft; reusing a deleted slot leaves it
                    // unchanged.
                    this.growthLeft = growth - (((targetBits >> targetShift) & 0xffL) == 128L ? 1 : 0);
                    // The clone position is ((target - 7) & mask) + (mask & 7). With mask 31,
                    // target 20 maps to 20 itself, while target 2 maps to 34 in word 4, which
                    // receives a copy of word 0.
                    int newMask = this.mask;
                    // write the control byte and its mirror in the cloned trailing group
                    newCtrl[(((target - 7) & newMask) + (newMask & 7)) >> 3] = newCtrl[targetWord] = (targetBits & ~(255L << targetShift)) | (tag << targetShift);
                    // A new slot is returned complemented so that it is negative, while a found
                    // slot stays non-negative.
                    slot = ~target;
                }
                if (slot < 0) {
                    // XOR with all ones undoes the complement, so both paths end with the real
                    // slot index before the key and value are written.
                    slot ^= 0xffffffff;
                }
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }

    /**
     * Maps are equal when the other has the same size and, for every full slot here, holds the
     * same key with the same value; layout and insertion order play no part.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObjectLongMap)) {
            return false;
        }
        ObjectLongMap objectLongMap = (ObjectLongMap) obj;
        if (objectLongMap.size != this.size) {
            return false;
        }
        Object[] keys = this.keys;
        long[] values = this.values;
        long[] ctrl = this.ctrl;
        // Groups are read one word at a time, and the last word, which is the cloned tail, is
        // never scanned.
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long bits = ctrl[group];
                // Skips a group when every one of its bytes tests as empty or deleted.
                if (((~bits << 7) & bits & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 except in the last scanned group, where it is 7 so that the
                    // sentinel byte is left out. For example, mask 15 scans bytes 0 to 7, then
                    // bytes 8 to 14.
                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int i = 0; i < count; i++) {
                        if ((0xffL & bits) < 128L) {
                            int slot = (group << 3) + i;
                            Object key = keys[slot];
                            // indexOf is checked first, so get, which throws on a missing key,
                            // runs only for keys that are present. Because the sizes are equal,
                            // checking in one direction is enough.
                            if (objectLongMap.indexOf(key) < 0 || values[slot] != objectLongMap.get(key)) {
                                return false;
                            }
                        }
                        // Shifts the next control byte into the low eight bits.
                        bits >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        long[] values = this.values;
        long[] ctrl = this.ctrl;
        int lastGroup = ctrl.length - 2;
        int hash = 0;
        if (lastGroup >= 0) {
            int group = 0;
            hash = 0;
            while (true) {
                long bits = ctrl[group];
                if (((~bits << 7) & bits & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int i = 0; i < count; i++) {
                        if ((0xffL & bits) < 128L) {
                            int slot = (group << 3) + i;
                            Object key = keys[slot];
                            long value = values[slot];
                            // Sums key hash XOR value hash over the entries, so the result does
                            // not depend on slot order, matching equals; a null key contributes 0
                            // for its key part.
                            hash += (key != null ? key.hashCode() : 0) ^ Long.hashCode(value);
                        }
                        bits >>= 8;
                    }
                    if (count != 8) {
                        return hash;
                    }
                }
                if (group == lastGroup) {
                    return hash;
                }
                group++;
            }
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] keys = this.keys;
        long[] values = this.values;
        long[] ctrl = this.ctrl;
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long bits = ctrl[group];
                if (((~bits << 7) & bits & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int i = 0; i < count; i++) {
                        if ((0xffL & bits) < 128L) {
                            int slot = (group << 3) + i;
                            Object key = keys[slot];
                            long value = values[slot];
                            // A map that holds itself as a key prints (this) here instead of
                            // recursing.
                            if (key == this) {
                                key = "(this)";
                            }
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            written++;
                            // The separator is added only while fewer than size entries have been
                            // written, so none follows the last entry.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        bits >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sb.append('}').toString();
    }

    /**
     * Throws NoSuchElementException when the key is absent, so code that cannot be sure of the key
     * checks indexOf first, as equals does.
     */
    public final long get(Object obj) {
        int index = indexOf(obj);
        if (index >= 0) {
            return this.values[index];
        }
        throw new NoSuchElementException("There is no key " + obj + " in the map");
    }
}
