@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.util.CoroutineSdpObserver

// LiveKit's set-description steps under the names its inlined copies call them by (the library
// keeps CoroutineSdpObserver module-internal): MetadataBuilder(3) makes the library's
// CoroutineSdpObserver (kind 3 is the only kind the copies make) and awaitResult is its awaitSet.
// The offer steps: awaitCreateResult is the observer's awaitCreate.

@Suppress("UNUSED_PARAMETER")
internal fun MetadataBuilder(kind: Int): CoroutineSdpObserver = CoroutineSdpObserver()

internal suspend fun CoroutineSdpObserver.awaitResult() = awaitSet()

internal suspend fun CoroutineSdpObserver.awaitCreateResult() = awaitCreate()
