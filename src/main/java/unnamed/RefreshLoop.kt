/*
 * Starts chapter playback from the reader's current verse, clamped to at least 1.
 */
package unnamed

class RefreshLoop(private val source: ReaderState) {

    suspend fun run() {
        var startVerse = source.verse
        if (startVerse < 1) {
            startVerse = 1
        }
        BibleListeningController.playChapter(startVerse)
    }
}
