/*
 * Plays the chapter for a page, raising page 0 or below to chapter 1.
 */
package unnamed

suspend fun updateStateFlow(page: Int) {
        val chapter = page.coerceAtLeast(1)
        BibleListeningController.playChapter(chapter)
    }
