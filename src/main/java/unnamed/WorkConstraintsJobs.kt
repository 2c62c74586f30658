/*
 * Starts constraint tracking for a work item in its own coroutine and hands the caller the job
 * that controls it.
 */
package unnamed

import androidx.work.Logger
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class WorkConstraintsJobs {

    companion object {
        const val DEFAULT = 0

        init {
            Logger.tagWithPrefix("WorkConstraintsTracker")
        }

        /**
         * Launches the constraint-tracking coroutine on [dispatcher] under a fresh job and returns that job.
         */
        @JvmStatic
        fun startJob(
            tracker: WorkConstraintsTracker,
            spec: WorkSpec,
            dispatcher: CoroutineDispatcher,
            listener: OnConstraintsStateChangedListener
        ): CompletableJob {
            // The new job is the scope's parent, so cancelling the returned job stops the
            // CombinedCallbackFlow coroutine. No other reference to the scope is kept.
            val job = Job()
            CoroutineScope(dispatcher + job).launch(block = CombinedCallbackFlow(tracker, spec, listener, null))
            return job
        }
    }
}
