// The iterator of androidx.collection's MutableSetWrapper, an anonymous class no caller can name.
package unnamed

/** Holds the slot index of the element last handed out; -1 before the first. */
class SlotIterator {
    var current: Int = -1
}
