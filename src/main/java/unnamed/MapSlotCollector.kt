/*
 * Walks a hash set's metadata words group by group and yields the key stored in each occupied
 * slot, in slot order. Each metadata long holds eight one-byte slot controls, and slot i of group
 * g maps to keys[g*8 + i].
 */
package unnamed

/** Yields every element held in an occupied slot of [set], in slot order. */
suspend fun SequenceScope<Any?>.collectSlots(set: ObjectHashSet) {
    val metadata: LongArray = set.metadata
    val keys: Array<Any?> = set.keys
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return
    var index = 0
    while (true) {
        var slot = metadata[index]
        // Groups whose control bytes are all empty or deleted are skipped.
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // For every group but the last, index-lastIndex is negative, its inverse is
            // non-negative and the shift gives 0, so all 8 slots are read; at index == lastIndex
            // the inverse is -1, the shift gives 1 and only 7 slots are read.
            val bitCount = 8 - ((index - lastIndex).inv() ushr 31)
            for (bit in 0 until bitCount) {
                // A control byte below 128 has its high bit clear, which marks the slot as
                // occupied.
                if ((slot and 0xFFL) < 128L) {
                    yield(keys[(index shl 3) + bit])
                }
                slot = slot shr 8
            }
            // A short group is the last one, so the walk ends there.
            if (bitCount != 8) return
        }
        if (index == lastIndex) return
        index++
    }
}
