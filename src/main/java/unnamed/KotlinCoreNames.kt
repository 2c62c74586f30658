package unnamed

// Names under which the app's Kotlin files call the Kotlin standard library.

// The library's empty list, which Kotlin code outside the library reaches only through emptyList().
val EmptyList: List<Nothing> = emptyList()

// The library's empty set, which Kotlin code outside the library reaches only through emptySet().
val EmptySet: Set<Nothing> = emptySet()
