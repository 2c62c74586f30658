/*
 * Maps object keys to int values in one open-addressed table. controlBytes holds one metadata byte
 * per slot, keys and values are parallel arrays indexed by slot, and mask is the slot count minus
 * one. findOrInsertIndex drives writes: it scans groups of eight metadata bytes for the key, and
 * when the key is absent it takes a free slot from findEmptySlot. Before that, it rehashes in
 * place or grows through allocateSlots once growthLeft is spent. insertEntry stores the pair at
 * the returned slot, and markDeleted leaves a tombstone.
 */
package unnamed;

import androidx.collection.ScatterMapKt;
import androidx.collection.internal.RuntimeHelpersKt;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Open-addressing map from objects to ints. Each slot has one control byte
 * (0x80 empty, 0xFE deleted, else the low 7 hash bits) and slots are probed
 * eight at a time.
 */
public final class MutableObjectIntMap extends AbstractObjectMap {
    /**
     * Counts empty slots that may still be filled before a resize. Filling a tombstone does not
     * spend it, and markDeleted does not refund it.
     */
    public int growthLeft;

    public MutableObjectIntMap() {
        this(6);
    }

    public MutableObjectIntMap(int initialCapacity) {
        this.controlBytes = ScatterMapKt.EmptyGroup;
        this.keys = LogUtils.EMPTY_OBJECT_ARRAY;
        this.values = EmptyIntArrayHolder.EMPTY_INTS;
        if (initialCapacity < 0) {
            RuntimeHelpersKt.throwIllegalArgumentException("Capacity must be a positive value.");
            throw null;
        }
        this.allocateSlots(ScatterMapKt.unloadedCapacity(initialCapacity));
    }

    public final int findEmptySlot(int hash) {
        int ms = this.mask;
        // Probing starts at the hash's slot and advances by 8, then 16, 24 and so on, wrapped by
        // the mask.
        int i = hash & ms;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = i >> 3;
            int shift = (i & 7) << 3;
            long bytes = control[word] >>> shift;
            // Joins two words to read eight bytes from any slot i. When shift is 0 the mask term
            // is zero; this is needed because Java treats a shift by 64 as a shift by 0 and would
            // otherwise OR in the whole next word.
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | bytes;
            // Flags bytes with the high bit set and bit 0 clear: empty 0x80 and deleted 0xFE
            // match, while full bytes and the 0xFF sentinel do not.
            long match = group & ~group << 7 & 0x8080808080808080L;
            if (match != 0L) {
                return i + (Long.numberOfTrailingZeros(match) >> 3) & ms;
            }
            step += 8;
            i = i + step & ms;
        }
    }

    public final int findOrInsertIndex(Object obj) {
        // Null hashes as 0, so null is an ordinary key. The upper 25 bits pick the start slot, and
        // the low 7 bits go into the metadata byte.
        int hash = (obj != null ? obj.hashCode() : 0) * -862048943;
        hash ^= hash << 16;
        int hash1 = hash >>> 7;
        int hashByte = hash & 0x7f;
        int ms = this.mask;
        int i = hash1 & ms;
        int offset = 0;
        while (true) {
            long[] groupControl = this.controlBytes;
            int groupWord = i >> 3;
            int groupShift = (i & 7) << 3;
            long bytes = groupControl[groupWord] >>> groupShift;
            long w = groupControl[groupWord + 1] << 64 - groupShift & -(long) groupShift >> 63 | bytes;
            long hashBits = hashByte;
            // XOR with the 7-bit hash copied into every lane zeroes the matching lanes, and the
            // next line flags them. False flags are possible, so each candidate key is still
            // checked with areEqual.
            long xor = w ^ hashBits * 72340172838076673L;
            for (long compare = ~xor & xor - 72340172838076673L & 0x8080808080808080L; compare != 0L; compare &= compare - 1L) {
                int firstIndex = i + (Long.numberOfTrailingZeros(compare) >> 3) & ms;
                if (Intrinsics.areEqual(this.keys[firstIndex], obj)) {
                    return firstIndex;
                }
            }
            // An empty byte (0x80, but not 0xFE or 0xFF) in the group ends the chain, so the key
            // is absent and insertion starts; deleted bytes keep the probe going.
            if ((~w << 6 & w & 0x8080808080808080L) != 0L) {
                int slot = findEmptySlot(hash1);
                // Growth is needed only when the budget is spent and the chosen slot is not a
                // tombstone.
                if (this.growthLeft == 0 && (this.controlBytes[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                    // With mask 15 the bound is 15 * 25 = 375: size 11 (352) rehashes in place,
                    // while size 12 (384) grows.
                    int mask1 = this.mask;
                    // Unsigned comparison: rehash in place while the table is at most 25/32 full.
                    if (mask1 > 8 && Long.compare(size * 32L ^ 0x8000000000000000L, mask1 * 25L ^ 0x8000000000000000L) <= 0) {
                        long[] table = this.controlBytes;
                        int capacity = this.mask;
                        Object[] tableKeys = this.keys;
                        int[] tableValues = this.values;
                        ScatterMapKt.convertMetadataForCleanup(table, capacity);
                        int index = 0;
                        int swapIndex = -1;
                        // After the cleanup, this loop treats 0x80 as free and 0xFE as an entry
                        // still to be placed.
                        while (index != capacity) {
                            int slotWord = index >> 3;
                            long current = table[slotWord];
                            int slotShift = (index & 7) << 3;
                            long controlByte = current >> slotShift & 0xffL;
                            if (controlByte == 128L) {
                                swapIndex = index;
                                index++;
                                continue;
                            }
                            if (controlByte != 254L) {
                                index++;
                                continue;
                            }
                            Object key = tableKeys[index];
                            int keyHash = (key != null ? key.hashCode() : 0) * -862048943;
                            keyHash ^= keyHash << 16;
                            int keyHash1 = keyHash >>> 7;
                            int target = findEmptySlot(keyHash1);
                            int probeStart = keyHash1 & capacity;
                            // The target falls in the same group as the current slot, counted from
                            // the probe start, so the entry stays and only its byte is rewritten.
                            if ((target - probeStart & capacity) / 8 == (index - probeStart & capacity) / 8) {
                                table[slotWord] = (long) (keyHash & 0x7f) << slotShift | table[slotWord] & ~(255L << slotShift);
                                // Copies the first seven bytes into the last word with a 0x80 top
                                // byte, so group reads that run past the end see the table's
                                // start.
                                table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                index++;
                                continue;
                            }
                            int targetWord = target >> 3;
                            long targetBits = table[targetWord];
                            int targetShift = (target & 7) << 3;
                            // The target is free: move the entry there, free its old slot and keep
                            // that slot as scratch space for later swaps.
                            if ((targetBits >> targetShift & 0xffL) == 128L) {
                                table[targetWord] = (long) (keyHash & 0x7f) << targetShift | targetBits & ~(255L << targetShift);
                                table[slotWord] = table[slotWord] & ~(255L << slotShift) | 128L << slotShift;
                                tableKeys[target] = tableKeys[index];
                                tableKeys[index] = null;
                                tableValues[target] = tableValues[index];
                                tableValues[index] = 0;
                                swapIndex = index;
                            } else {
                                table[targetWord] = (long) (keyHash & 0x7f) << targetShift | targetBits & ~(255L << targetShift);
                                // The target still awaits placement: swap through a free scratch
                                // slot, which is found once by scanning forward if none has been
                                // seen yet.
                                if (swapIndex == -1) {
                                    swapIndex = ScatterMapSlots.findEmptySlot(table, index + 1, capacity);
                                }
                                tableKeys[swapIndex] = tableKeys[target];
                                tableKeys[target] = tableKeys[index];
                                tableKeys[index] = tableKeys[swapIndex];
                                tableValues[swapIndex] = tableValues[target];
                                tableValues[target] = tableValues[index];
                                tableValues[index] = tableValues[swapIndex];
                                // Revisit this slot, which now holds the displaced entry.
                                index--;
                            }
                            table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            index++;
                        }
                        this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - size;
                    } else {
                        int newCapacity = ScatterMapKt.nextCapacity(this.mask);
                        long[] oldControl = this.controlBytes;
                        Object[] oldKeys = this.keys;
                        int[] oldValues = this.values;
                        int oldCapacity = this.mask;
                        // The old arrays were saved above because allocateSlots replaces all three
                        // and resets growthLeft from the unchanged size.
                        allocateSlots(newCapacity);
                        long[] newControl = this.controlBytes;
                        Object[] newKeys = this.keys;
                        int[] newValues = this.values;
                        int newMask = this.mask;
                        for (int j = 0; j < oldCapacity; j++) {
                            // Bytes below 0x80 are full slots; empty, deleted and sentinel bytes
                            // are skipped.
                            if ((oldControl[j >> 3] >> ((j & 7) << 3) & 0xffL) < 128L) {
                                Object key = oldKeys[j];
                                int keyHash = (key != null ? key.hashCode() : 0) * -862048943;
                                keyHash ^= keyHash << 16;
                                int target = findEmptySlot(keyHash >>> 7);
                                int targetWord = target >> 3;
                                int targetShift = (target & 7) << 3;
                                newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetWord] = newControl[targetWord] & ~(255L << targetShift)
                                        | (long) (keyHash & 0x7f) << targetShift;
                                newKeys[target] = key;
                                newValues[target] = oldValues[j];
                            }
                        }
                    }
                    // Resizing moved every entry, so the slot is found again.
                    slot = findEmptySlot(hash1);
                }
                size++;
                int left = this.growthLeft;
                long[] finalControl = this.controlBytes;
                int slotWord = slot >> 3;
                long slotBits = finalControl[slotWord];
                int slotShift = (slot & 7) << 3;
                this.growthLeft = left - ((slotBits >> slotShift & 0xffL) != 128L ? 0 : 1);
                int tableMask = this.mask;
                // Also writes the mirror past the sentinel. With mask 15, slot 2 gives ((2 - 7) &
                // 15) + 7 = 18, while slot 10 gives 10, so there the second write just repeats the
                // first.
                finalControl[(slot - 7 & tableMask) + (tableMask & 7) >> 3] = finalControl[slotWord] = slotBits & ~(255L << slotShift) | hashBits << slotShift;
                // Slot 3 returns -4; an existing key returns its own index, which is 0 or more.
                return ~slot;
            }
            offset += 8;
            i = i + offset & ms;
        }
    }

    public final void allocateSlots(int capacity) {
        int v = capacity > 0 ? Math.max(7, ScatterMapKt.normalizeCapacity(capacity)) : 0;
        this.mask = v;
        long[] cb;
        if (v == 0) {
            cb = ScatterMapKt.EmptyGroup;
        } else {
            // Room for the slots, the sentinel and a trailing group: v = 7 gives (7 + 15) & ~7 =
            // 16 bytes in 2 words, all set to the empty marker.
            int words = (v + 15 & ~7) >> 3;
            cb = new long[words];
            Arrays.fill(cb, 0, words, -9187201950435737472L);
        }
        this.controlBytes = cb;
        int word = v >> 3;
        long b = cb[word];
        int shift = (v & 7) << 3;
        long sentinel = ((long) 255) << shift;
        // The 0xFF sentinel at index v fails both free-slot tests and cannot equal a 7-bit hash,
        // so it is never returned as a slot.
        cb[word] = (b & (~sentinel)) | sentinel;
        this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - size;
        this.keys = new Object[v];
        this.values = new int[v];
    }

    public final void markDeleted(int index) {
        size--;
        long[] jArr = this.controlBytes;
        int lmask = this.mask;
        int word = index >> 3;
        long old = jArr[word];
        int shift = (index & 7) << 3;
        long bits = ((long) 254) << shift;
        // The value stays in place and growthLeft is unchanged, so the slot counts as used until a
        // rehash.
        jArr[(((index - 7) & lmask) + (lmask & 7)) >> 3] = jArr[word] = (old & (~(((long) 255) << shift))) | bits;
        this.keys[index] = null;
    }

    public final void insertEntry(int value, Object key) {
        int index = findOrInsertIndex(key);
        // A negative result marks a new slot and is flipped back with ~; for an existing key, the
        // value is overwritten.
        if (index < 0) {
            index = ~index;
        }
        this.keys[index] = key;
        this.values[index] = value;
    }
}
