// Names androidx.collection's ScatterSet walks (MapEntryIterator, AsciiRunSearch) call it and its parts by, pointed at the served androidx.collection.
package unnamed

/** The set whose slots the walks read: androidx.collection's ScatterSet. */
typealias SlotSet = androidx.collection.ScatterSet<Any?>

/** What MapEntryIterator emits each occupied slot's element to. */
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** ScatterSet's control-byte words, eight one-byte slot controls per long (its @PublishedApi internal field). */
val androidx.collection.ScatterSet<*>.metadata: LongArray get() = ScatterSetFields.metadata(this)

/** ScatterSet's slot elements; slot i of word g is elements[g*8 + i] (its @PublishedApi internal field). */
val androidx.collection.ScatterSet<*>.elements: Array<Any?> get() = ScatterSetFields.elements(this)
