/*
 * Suspends only until CircleOwnerSync.syncCircleOwner returns.
 */
package unnamed

suspend fun waitForStart() {
    CircleOwnerSync.syncCircleOwner()
}
