/*
 * Wraps a text in a MessageEvent and emits it on the emitter's events flow.
 */
package unnamed

internal suspend fun EventEmitter.emitMessage(message: String) {
        _events.emit(MessageEvent(message))
    }
