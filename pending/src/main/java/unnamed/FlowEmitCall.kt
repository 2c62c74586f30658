package unnamed

private suspend fun EventEmitter.emitMessage(message: String) {
        // Suspending call; the caller must already be inside a coroutine.
        events.emit(MessageEvent(message))
    }
