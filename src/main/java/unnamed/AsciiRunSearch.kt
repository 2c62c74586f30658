package unnamed

import androidx.collection.ScatterSet

/**
 * Walks the slots of [set] one metadata word (eight control bytes) at a time and yields the
 * element of every occupied slot, storing that slot's index in [cursor] just before it is yielded.
 */
internal class AsciiRunSearch(
    private val set: ScatterSet<Any?>,
    private val cursor: SlotIterator,
) {
    /**
     * Setting cursor.current just before each yield means the consumer sees the slot index of the
     * element it was handed.
     */
    suspend fun SequenceScope<Any?>.yieldOccupiedSlots() {
        val metadata = set.metadata
        // The final metadata word is never scanned, and metadata of zero or one words yields
        // nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return
        }
        for (wordIndex in 0..lastIndex) {
            var word = metadata[wordIndex]
            // Skip words whose eight control bytes are all empty or deleted.
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last word only covers seven slots.
                val byteCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                for (byteIndex in 0 until byteCount) {
                    // A control byte below 0x80 marks a full slot.
                    if ((word and 0xFFL) < 0x80L) {
                        // Each word covers eight slots, so byte 3 of word 2 is slot 19.
                        val index = (wordIndex shl 3) + byteIndex
                        cursor.current = index
                        yield(set.elements[index])
                    }
                    word = word shr 8
                }
                // Only the word at lastIndex gets seven bytes, so nothing is left to scan.
                if (byteCount != 8) {
                    return
                }
            }
        }
    }
}
