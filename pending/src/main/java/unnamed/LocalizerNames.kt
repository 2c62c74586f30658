package unnamed

// Names the localizer's callers use for its classes.

/** PlaySermonAudio localizes its messages through the app's string table. */
typealias Translations = StringResources
