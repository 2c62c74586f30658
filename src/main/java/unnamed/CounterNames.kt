package unnamed

/** The mutable int that a compiled block fills in for its caller. */
typealias CounterHolder = CounterBox

var CounterBox.value: Int
    get() = count
    set(value) {
        count = value
    }
