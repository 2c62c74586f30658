// For the bundled copy of LiveKit's RequestResponse (RequestResponse): the served livekit-android
// 2.20.3 has no data track requests. Only what the copy names: the class of its request field's
// unpublish case.
package unnamed;

public final class UnpublishDataTrackRequest {
}
