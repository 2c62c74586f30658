/*
 * Suspending call that records a group join through the view model's second repository and returns
 * its result unchanged.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

class ModelTaskInvoker(
    private val model: AppViewModel,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    suspend operator fun invoke(): Any? =
        model.repository2.recordGroupJoin(first, second, third)
}
