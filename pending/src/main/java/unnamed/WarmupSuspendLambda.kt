/*
 * Suspending wrapper that returns whatever WarmupTask.execute yields.
 */
package unnamed

suspend fun warmupSuspendLambda(): Any? {
    return WarmupTask.execute()
}
