// For the bundled copy of LiveKit's data track sid (DataTrackSidHolder): the served livekit-android
// 2.20.3 has no datatrack package. Only what the copy calls: the companion it makes.
package io.livekit.android.room.datatrack;

public final class DataTrackSid$Companion {
}
