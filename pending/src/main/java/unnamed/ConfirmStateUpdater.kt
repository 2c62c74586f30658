package unnamed

/**
 * Moves the shared state to [LoggedInState] when the repository confirms [result].
 */
suspend fun confirmStateUpdater(result: String) {
    // The cast throws if the loader holds anything but a FirestoreRepository.
    if ((SharedState2.loader.value as FirestoreRepository).hasDeletionRequest(result)) {
        SharedState2.mutableState.value = LoggedInState
    }
}
