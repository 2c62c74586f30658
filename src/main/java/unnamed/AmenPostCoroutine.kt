/*
 * Grants the Amen progress reward through the view model, with ValueMapper3 built from 11.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal class AmenPostCoroutine(
    private val model: AppViewModel,
) {
    suspend fun run() {
        model.applyProgressReward("Amen", "🙏", ValueMapper3(11))
    }
}
