package unnamed

import livekit.org.webrtc.SessionDescription

suspend fun setDescription(isRemote: Boolean, rtc: RoomSession, description: SessionDescription): SdpResult {
    val pc = rtc.peerConnection
    val observer = MetadataBuilder(3)
    // Remote and local descriptions go through different calls but complete the same observer,
    // which is then awaited.
    if (isRemote) {
        pc.r(observer, description)
    } else {
        pc.q(observer, description)
    }
    return observer.await() as SdpResult
}
