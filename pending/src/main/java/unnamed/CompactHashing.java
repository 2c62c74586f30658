/*
 * Reads and edits the bucket table of a compact hash structure whose chains live in parallel
 * arrays: a link array that packs each entry's high hash bits above its next-entry index, plus a
 * key array and an optional value array. The table is a byte, short or int array chosen by size,
 * and tableGet and tableSet hide that choice by reading slots as unsigned. Stored indices are
 * one-based, so 0 marks an empty bucket or the end of a chain.
 */
package unnamed;

import com.google.common.base.Objects;

public abstract class CompactHashing {
    /**
     * Ten shared FunctionFactory2 instances, one for each argument from 2 to 11.
     */
    public static final FunctionFactory2 kind4 = new FunctionFactory2(4);
    public static final FunctionFactory2 kind5 = new FunctionFactory2(5);
    public static final FunctionFactory2 kind6 = new FunctionFactory2(6);
    public static final FunctionFactory2 kind7 = new FunctionFactory2(7);
    public static final FunctionFactory2 kind8 = new FunctionFactory2(8);
    public static final FunctionFactory2 kind9 = new FunctionFactory2(9);
    public static final FunctionFactory2 kind2 = new FunctionFactory2(2);
    public static final FunctionFactory2 kind10 = new FunctionFactory2(10);
    public static final FunctionFactory2 kind3 = new FunctionFactory2(3);
    public static final FunctionFactory2 kind11 = new FunctionFactory2(11);

    // Unlinks the matching entry from its hash chain and returns its index, or -1 if absent.
    public static int removeEntryIndex(Object key, Object value, int mask, Object functionSet, int[] incorrectList, Object[] sectionsField, Object[] directionsList) {
        int hashCode = HashUtil.smear(key);
        // The low bits under mask pick the bucket, and the bits above mask are stored in each link
        // word so that most non-matching entries are rejected before equals runs. Example with
        // mask 7 and hash 45: bucket 45 & 7 = 5, stored prefix 45 & ~7 = 40.
        int bitShift = hashCode & mask;
        int entry = tableGet(bitShift, functionSet);
        if (entry != 0) {
            int mask2 = ~mask;
            int hashPrefix = hashCode & mask2;
            int lastFoundMention = -1;
            do {
                int entryIndex = entry - 1;
                int next = incorrectList[entryIndex];
                // A match needs the same high hash bits and an equal key, plus an equal value when
                // a value array is given; a null directionsList compares keys only.
                if ((next & mask2) != hashPrefix || !Objects.equal(key, sectionsField[entryIndex]) || (directionsList != null && !Objects.equal(value, directionsList[entryIndex]))) {
                    lastFoundMention = entryIndex;
                    entry = next & mask;
                } else {
                    if (lastFoundMention == -1) {
                        // Removing the head: the bucket now points at the removed entry's
                        // successor, or 0 if it was the last.
                        tableSet(bitShift, next & mask, functionSet);
                    } else {
                        // Relinking a middle entry: only the predecessor's low index bits change,
                        // and its own hash prefix bits are kept.
                        incorrectList[lastFoundMention] = (next & mask) | (incorrectList[lastFoundMention] & mask2);
                    }
                    return entryIndex;
                }
            } while (entry != 0);
        }
        return -1;
    }

    /**
     * Byte and short slots are read unsigned, so a byte slot holding 200 reads back as 200 rather
     * than -56, and a short slot reads up to 65535.
     */
    public static int tableGet(int i, Object functionSet) {
        if (functionSet instanceof byte[]) {
            return ((byte[]) functionSet)[i] & 255;
        }
        if (functionSet instanceof short[]) {
            return (char) ((short[]) functionSet)[i];
        }
        return ((int[]) functionSet)[i];
    }

    public static Object createTable(int entryCount) {
        // Examples: 256 gives byte[256], 512 gives short[512], 131072 gives int[131072]; 0, 1 and
        // 3 are rejected.
        if (entryCount < 2 || entryCount > 1073741824 || Integer.highestOneBit(entryCount) != entryCount) {
            throw new IllegalArgumentException(ComposeNodeUpdater.format(entryCount, "must be power of 2 between 2^1 and 2^30: "));
        }
        if (entryCount <= 256) {
            return new byte[entryCount];
        }
        if (entryCount <= 65536) {
            return new short[entryCount];
        }
        return new int[entryCount];
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, which tableGet reads back as the same
     * unsigned value.
     */
    public static void tableSet(int i, int i2, Object functionSet) {
        if (functionSet instanceof byte[]) {
            ((byte[]) functionSet)[i] = (byte) i2;
            return;
        }
        if (functionSet instanceof short[]) {
            ((short[]) functionSet)[i] = (short) i2;
        } else {
            ((int[]) functionSet)[i] = i2;
        }
    }
}
