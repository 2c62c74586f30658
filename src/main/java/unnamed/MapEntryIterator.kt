/*
 * Walks the set's metadata array one Long at a time, eight control bytes per word. It emits each
 * occupied slot's element to the collector and suspends on each emit.
 */
package unnamed

import androidx.collection.ScatterSet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the element of every occupied slot; a control byte below 0x80 marks a full slot.
 */
class MapEntryIterator(private val source: ScatterSet<Any?>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val ctrl = source.metadata
        val keys = source.elements
        val endIndex = ctrl.size - 2
        if (endIndex < 0) return
        var i = 0
        while (true) {
            val word = ctrl[i]
            // Passes when some byte in the word is not an empty or deleted marker; words made only
            // of free slots are skipped.
            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80) != -0x7f7f7f7f7f7f7f80) {
                // With metadata of size 3, endIndex is 1: word 0 scans 8 slots and word 1 scans 7.
                val chunkSize = if (i == endIndex) 7 else 8
                var shift = 0
                var w = word
                for (slot in 0 until chunkSize) {
                    if (w and 0xFFL < 128L) {
                        collector.emit(keys[(i shl 3) + slot])
                    }
                    w = w shr 8
                    shift++
                }
                // shift is 7 only on the last word, so the scan stops there.
                if (shift != 8) break
            }
            if (i == endIndex) break
            i++
        }
    }
}
