// The control-byte words of ObjectHashSet under the name the slot walk (collectSlots) reads.
package unnamed

/** Eight one-byte slot controls per long, as ObjectHashSet keeps them in controlBytes. */
val ObjectHashSet.metadata: LongArray get() = controlBytes

/** The hash set whose slots MapEntryIterator and AsciiRunSearch walk. */
typealias SlotSet = ObjectHashSet

/** The slots' elements, as ObjectHashSet keeps them in keys (slot i of word g is keys[g*8 + i]). */
val ObjectHashSet.elements: Array<Any?> get() = keys

/** What MapEntryIterator emits each occupied slot's element to. */
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
