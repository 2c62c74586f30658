/*
 * Suspends while RoomConnectKt.connect runs with the client and room engine.
 */
package unnamed

suspend fun RoomJoiner(
    apiClient: ApiClient,
    room: io.livekit.android.room.RTCEngine,
) {
    RoomConnectKt.connect(apiClient, room)
}
