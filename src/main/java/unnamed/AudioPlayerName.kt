package unnamed

/** The narration player. */
typealias AudioPlayer = PlaybackController
