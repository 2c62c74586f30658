/*
 * Suspending helper that hands a context and job to ContextJobs.run.
 */
package unnamed

import android.content.Context

/** 在协程中执行与 Context 相关的任务 */
private suspend fun runWithContext(context: Context, job: ContextJob) {
    ContextJobs.run(context, job)
}
