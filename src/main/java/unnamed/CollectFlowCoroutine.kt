/*
 * Suspending wrapper that hands its mode to BibleListeningController.playChapter.
 */
package unnamed

class CollectFlowCoroutine(
    private val mode: Int
) {

    suspend fun collect() {
        BibleListeningController.playChapter(mode)
    }

}
