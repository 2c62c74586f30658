/*
 * Grants a progress reward for today's word, passing the word and 3 to StringValueMapper.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal class WordOfDayPostCoroutine(
    private val model: AppViewModel,
    private val word: String,
) {
    suspend fun run() {
        model.applyProgressReward("Today's word received", "📖", StringValueMapper(word, 3))
    }
}
