// Names androidx.collection's ScatterSet walks (MapEntryIterator, AsciiRunSearch) call its slot parts by, pointed at the served androidx.collection.
package unnamed

/** ScatterSet's control-byte words, eight one-byte slot controls per long (its @PublishedApi internal field). */
val androidx.collection.ScatterSet<*>.metadata: LongArray get() = ScatterSetFields.metadata(this)

/** ScatterSet's slot elements; slot i of word g is elements[g*8 + i] (its @PublishedApi internal field). */
val androidx.collection.ScatterSet<*>.elements: Array<Any?> get() = ScatterSetFields.elements(this)
