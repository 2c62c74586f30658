package unnamed

/**
 * Suspends until runSuspend returns, and any exception it throws propagates.
 */
suspend fun delegateSuspendAction(session: RoomSession) {
    session.runSuspend()
}
