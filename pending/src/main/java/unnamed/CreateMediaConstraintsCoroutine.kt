/*
 * Passes the given constraints, or a new empty MediaConstraints when null, to the handler, which
 * never receives null.
 */
package unnamed

import livekit.org.webrtc.MediaConstraints

suspend fun CreateMediaConstraintsCoroutine(mediaConstraints: MediaConstraints?, handler: MediaConstraintsHandler) {
    if (mediaConstraints != null) {
        handler.handle(mediaConstraints)
    } else {
        handler.handle(MediaConstraints())
    }
}
