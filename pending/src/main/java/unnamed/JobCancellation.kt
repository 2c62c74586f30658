/*
 * Cancels every job in the list and then calls the done callback, but only when the owner's state
 * reports cancelled; otherwise nothing happens.
 */
package unnamed

import kotlinx.coroutines.Job
import java.util.ArrayList

class JobCancellation(
    private val owner: ApiClient,
    private val jobs: ArrayList<Job?>,
    private val onDone: CancellationCallback
) : Function0<Unit> {

    override fun invoke() {
        if (owner.state.cancelled) {
            val iterator = jobs.iterator()

            while (iterator.hasNext()) {
                (iterator.next() as Job).cancel()
            }

            onDone.invoke()
        }
    }
}
