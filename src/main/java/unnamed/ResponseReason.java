// For the bundled copy of LiveKit's RequestResponse (RequestResponse): the served livekit-android
// 2.20.3 has four reasons (LivekitRtc.RequestResponse.Reason), the copy reads twelve. Only what the
// copy names: the reasons in their wire order.
package unnamed;

public enum ResponseReason {
    OK,
    NOT_FOUND,
    NOT_ALLOWED,
    LIMIT_EXCEEDED,
    QUEUED,
    UNSUPPORTED_TYPE,
    UNCLASSIFIED_ERROR,
    INVALID_HANDLE,
    INVALID_NAME,
    DUPLICATE_HANDLE,
    DUPLICATE_NAME,
    INVALID_REQUEST,
    UNRECOGNIZED
}
