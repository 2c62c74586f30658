package io.livekit.android.room

// The name the bundled copies of LiveKit's engine lambdas give RTCEngine
// (io.livekit.android.room.a): what they read off it (publisher stats, signaling state,
// remove-track through the publisher) is RTCEngine's.
typealias a = RTCEngine
