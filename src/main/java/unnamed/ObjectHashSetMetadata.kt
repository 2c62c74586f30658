// The control-byte words of ObjectHashSet under the name the slot walk (collectSlots) reads.
package unnamed

/** Eight one-byte slot controls per long, as ObjectHashSet keeps them in controlBytes. */
val ObjectHashSet.metadata: LongArray get() = controlBytes
