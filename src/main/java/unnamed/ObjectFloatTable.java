/*
 * Hash map from object keys, null included, to float values, using open addressing with one
 * control byte per slot, packed eight to a long. A key's scrambled hash gives a probe start and a
 * 7-bit tag. An occupied slot stores that tag, so control bytes below 128 mean occupied, and
 * lookups scan eight control bytes at once before comparing keys. put overwrites the value of an
 * equal key or claims a free slot; when growthLeft has run out it first rehashes in place or moves
 * everything into larger arrays. capacity, size, controlBytes, keys and values come from
 * ObjectMapBase, and allocate, clear and put keep them consistent with growthLeft.
 */
package unnamed;

import androidx.collection.FloatSetKt;
import androidx.collection.ScatterMapKt;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectFloatTable extends ObjectMapBase {
    /**
     * Inserts still allowed before put must rehash or grow. It is reset to
     * loadedCapacity(capacity) - size and drops by one only when an insert uses a slot whose
     * control byte is 128.
     */
    public int growthLeft;

    /**
     * Starts from empty placeholder arrays, then allocate builds real ones sized by
     * unloadedCapacity(6).
     */
    public ObjectFloatTable() {
        this.controlBytes = ScatterMapKt.EmptyGroup;
        this.keys = LogUtils.EMPTY_OBJECT_ARRAY;
        this.values = FloatSetKt.getEmptyFloatArray();
        allocate(ScatterMapKt.unloadedCapacity(6));
    }

    /**
     * Empties the table without shrinking it. Control bytes are reset through SetFactory.setEmpty,
     * the byte after the last slot is set back to 255, keys are nulled, and growthLeft returns to
     * the full allowance. Values stay in place, as floats hold no references.
     */
    public final void clear() {
        this.size = 0;
        long[] control = this.controlBytes;
        if (control != ScatterMapKt.EmptyGroup) {
            SetFactory.setEmpty(control);
            long[] current = this.controlBytes;
            int slots = this.capacity;
            int word = slots >> 3;
            long bits = current[word];
            // Byte index capacity sits just past the last slot; for capacity 7 that is byte 7 of
            // word 0, a shift of 56.
            long sentinel = 255L << ((slots & 7) << 3);
            current[word] = (bits & ~sentinel) | sentinel;
        }
        Arrays.fill(this.keys, 0, this.capacity, null);
        this.growthLeft = ScatterMapKt.loadedCapacity(this.capacity) - this.size;
    }

    /**
     * Returns the first slot along the probe sequence whose control byte is 128 or 254, passing
     * over 255 and tags below 128; the loop ends only when it finds one.
     */
    public final int findEmptySlot(int hash) {
        // index & capacity wraps correctly only when capacity is one less than a power of two, as
        // with 7, 15 or 31.
        int mask = this.capacity;
        int index = hash & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[word] >>> shift;
            // Reads the eight control bytes starting at index, taking the higher ones from the
            // next word. When shift is 0 the mask term is 0, because a Java shift by 64 would
            // leave the word unchanged instead of clearing it.
            long group = ((control[word + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            // A byte is flagged when its top bit is set and its lowest bit is clear, which holds
            // for 128 and 254 but not for 255 or any tag below 128.
            long emptyBits = group & (~group << 7) & 0x8080808080808080L;
            if (emptyBits != 0L) {
                return (index + (Long.numberOfTrailingZeros(emptyBits) >> 3)) & mask;
            }
            // Each miss widens the step by 8, so successive groups start 8, 16, 24 and so on
            // beyond the previous one.
            probeOffset += 8;
            index = (index + probeOffset) & mask;
        }
    }

    /**
     * Replaces every array with one of the new capacity, dropping existing entries; put copies
     * them out first when it grows.
     */
    public final void allocate(int requested) {
        int newCapacity;
        if (requested > 0) {
            // Any positive request becomes at least 7 slots.
            newCapacity = Math.max(7, ScatterMapKt.normalizeCapacity(requested));
        } else {
            newCapacity = 0;
        }
        this.capacity = newCapacity;
        long[] control;
        if (newCapacity == 0) {
            control = ScatterMapKt.EmptyGroup;
        } else {
            // Rounds capacity plus 8 extra bytes up to whole words: capacity 7 gives (22 & ~7) >>
            // 3 = 2 words. The extra bytes let group reads near the last slot fetch word + 1.
            int words = ((newCapacity + 15) & ~7) >> 3;
            control = new long[words];
            Arrays.fill(control, 0, words, -9187201950435737472L);
        }
        this.controlBytes = control;
        int word = newCapacity >> 3;
        long bits = control[word];
        long sentinel = 255L << ((newCapacity & 7) << 3);
        control[word] = (bits & ~sentinel) | sentinel;
        this.growthLeft = ScatterMapKt.loadedCapacity(this.capacity) - this.size;
        this.keys = new Object[newCapacity];
        this.values = new float[newCapacity];
    }

    /**
     * Inserts or overwrites the value for key; keys match through Intrinsics.areEqual, so a null
     * key has its own single slot.
     */
    public final void put(Object key, float value) {
        // A null key hashes as 0. The multiply and shift-xor spread the hash before it splits into
        // h1, the probe start, and h2, the low 7 bits stored as the slot's tag.
        int scrambled = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = scrambled ^ (scrambled << 16);
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int mask = this.capacity;
        int index = h1 & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[word] >>> shift;
            long group = ((control[word + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            long tag = h2;
            // The XOR zeroes each control byte equal to the tag, and the next line flags zero
            // bytes with a standard bit trick that can also flag a neighbour, so each candidate is
            // confirmed by comparing keys.
            long matches = group ^ (tag * 72340172838076673L);
            long candidates = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    slot = (index + (Long.numberOfTrailingZeros(candidates) >> 3)) & mask;
                    if (!Intrinsics.areEqual(this.keys[slot], key)) {
                        // Clears the lowest flagged byte and tries the next candidate in this
                        // group.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // Keep probing until a group containing an empty slot is reached
                    if (((~group << 6) & group & 0x8080808080808080L) == 0L) {
                        // The test above matches only byte 128, not 254, so lookups continue past
                        // 254 slots; a group without a 128 byte sends the probe on.
                        probeOffset += 8;
                        index = (index + probeOffset) & mask;
                        break;
                    }
                    // The key is absent, so the insert goes to the first 128 or 254 slot from h1,
                    // which may lie before the group that ended the search.
                    int target = findEmptySlot(h1);
                    // Rehash or grow only when no allowance is left and the chosen byte is not
                    // 254; reusing a 254 slot uses up none of the allowance, as the growthLeft
                    // update below shows.
                    if (this.growthLeft == 0 && ((this.controlBytes[target >> 3] >> ((target & 7) << 3)) & 0xffL) != 254L) {
                        int currentCapacity = this.capacity;
                        // Xoring with the sign bit makes Long.compare unsigned, and the test is
                        // size * 32 <= capacity * 25, about 78 percent. Capacity 127 with 90
                        // entries gives 2880 <= 3175, so the table is rehashed in place instead of
                        // grown.
                        if (currentCapacity > 8 && Long.compare((this.size * 32L) ^ 0x8000000000000000L, (currentCapacity * 25L) ^ 0x8000000000000000L) <= 0) {
                            // Many deleted slots: rehash in place instead of growing
                            long[] ctrl = this.controlBytes;
                            int slots = this.capacity;
                            Object[] tableKeys = this.keys;
                            float[] tableValues = this.values;
                            // After convertMetadataForCleanup the loop treats 128 as free and 254
                            // as an entry still to be placed, and skips every other byte.
                            ScatterMapKt.convertMetadataForCleanup(ctrl, slots);
                            int pos = 0;
                            int emptySlot = -1;
                            while (pos != slots) {
                                int posWord = pos >> 3;
                                long posBits = ctrl[posWord];
                                int posShift = (pos & 7) << 3;
                                long status = (posBits >> posShift) & 0xffL;
                                if (status == 128L) {
                                    // Remembers a free slot to use as scratch space when two
                                    // entries are swapped.
                                    emptySlot = pos;
                                    pos++;
                                    continue;
                                }
                                if (status != 254L) {
                                    pos++;
                                    continue;
                                }
                                Object movedKey = tableKeys[pos];
                                int movedScrambled = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                                int movedHash = movedScrambled ^ (movedScrambled << 16);
                                int movedH1 = movedHash >>> 7;
                                int newSlot = findEmptySlot(movedH1);
                                int probeStart = movedH1 & slots;
                                // If the new slot and the current one fall in the same 8-slot
                                // group counted from the probe start, the entry is already
                                // reachable where it is, so only its tag is rewritten.
                                if (((newSlot - probeStart) & slots) / 8 == ((pos - probeStart) & slots) / 8) {
                                    ctrl[posWord] = ((long) (movedHash & 0x7f) << posShift) | (ctrl[posWord] & ~(255L << posShift));
                                    // Copies the first seven control bytes into the last word and
                                    // sets its top byte to 128, so group reads that run past the
                                    // end see the table start.
                                    ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                    pos++;
                                } else {
                                    int newWord = newSlot >> 3;
                                    long newBits = ctrl[newWord];
                                    int newShift = (newSlot & 7) << 3;
                                    // When the new slot is free, the entry moves there and its old
                                    // position becomes free and the next scratch slot.
                                    if (((newBits >> newShift) & 0xffL) == 128L) {
                                        ctrl[newWord] = ((long) (movedHash & 0x7f) << newShift) | (~(255L << newShift) & newBits);
                                        ctrl[posWord] = (ctrl[posWord] & ~(255L << posShift)) | (128L << posShift);
                                        tableKeys[newSlot] = tableKeys[pos];
                                        tableKeys[pos] = null;
                                        tableValues[newSlot] = tableValues[pos];
                                        tableValues[pos] = 0.0F;
                                        emptySlot = pos;
                                    } else {
                                        // Otherwise the new slot holds another entry still to be
                                        // placed; the two swap through the scratch slot, and pos
                                        // steps back so the entry now at pos is handled next.
                                        ctrl[newWord] = ((long) (movedHash & 0x7f) << newShift) | (~(255L << newShift) & newBits);
                                        if (emptySlot == -1) {
                                            emptySlot = ScatterMapSlots.findEmptySlot(ctrl, pos + 1, slots);
                                        }
                                        tableKeys[emptySlot] = tableKeys[newSlot];
                                        tableKeys[newSlot] = tableKeys[pos];
                                        tableKeys[pos] = tableKeys[emptySlot];
                                        tableValues[emptySlot] = tableValues[newSlot];
                                        tableValues[newSlot] = tableValues[pos];
                                        tableValues[pos] = tableValues[emptySlot];
                                        pos--;
                                    }
                                    ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                    pos++;
                                }
                            }
                            // No entry was added or removed, so the allowance is recomputed from
                            // size.
                            this.growthLeft = ScatterMapKt.loadedCapacity(this.capacity) - this.size;
                        } else {
                            // Grows to nextCapacity, then reinserts each occupied old slot
                            // (control byte below 128) by hash alone, since old keys are already
                            // distinct.
                            int nextCapacity = ScatterMapKt.nextCapacity(this.capacity);
                            long[] oldControl = this.controlBytes;
                            Object[] oldKeys = this.keys;
                            float[] oldValues = this.values;
                            int oldCapacity = this.capacity;
                            allocate(nextCapacity);
                            long[] newControl = this.controlBytes;
                            Object[] newKeys = this.keys;
                            float[] newValues = this.values;
                            int newCapacity = this.capacity;
                            for (int pos = 0; pos < oldCapacity; pos++) {
                                if (((oldControl[pos >> 3] >> ((pos & 7) << 3)) & 0xffL) < 128L) {
                                    Object movedKey = oldKeys[pos];
                                    int movedScrambled = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                                    int movedHash = movedScrambled ^ (movedScrambled << 16);
                                    int newSlot = findEmptySlot(movedHash >>> 7);
                                    int newWord = newSlot >> 3;
                                    int newShift = (newSlot & 7) << 3;
                                    newControl[(((newSlot - 7) & newCapacity) + (newCapacity & 7)) >> 3] = newControl[newWord] = (newControl[newWord] & ~(255L << newShift))
                                            | ((long) (movedHash & 0x7f) << newShift);
                                    newKeys[newSlot] = movedKey;
                                    newValues[newSlot] = oldValues[pos];
                                }
                            }
                        }
                        // The layout has changed, so the insert position is searched again.
                        target = findEmptySlot(h1);
                    }
                    // size counts the new key, while the allowance drops only if the claimed slot
                    // held 128.
                    this.size++;
                    int left = this.growthLeft;
                    long[] current = this.controlBytes;
                    int targetWord = target >> 3;
                    long targetBits = current[targetWord];
                    int targetShift = (target & 7) << 3;
                    this.growthLeft = left - (((targetBits >> targetShift) & 0xffL) == 128L ? 1 : 0);
                    int capacityNow = this.capacity;
                    current[(((target - 7) & capacityNow) + (capacityNow & 7)) >> 3] = current[targetWord] = (targetBits & ~(255L << targetShift)) | (tag << targetShift);
                    // The slot is stored complemented to mark a new insert, and the check below
                    // undoes it: target 5 becomes -6, and -6 ^ -1 is 5 again, so both paths write
                    // key and value to the same slot.
                    slot = ~target;
                }
                if (slot < 0) {
                    slot ^= 0xffffffff;
                }
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }
}
