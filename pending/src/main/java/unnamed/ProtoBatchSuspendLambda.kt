/*
 * Parses each byte array in list order into a ProtoPacket and hands it to the room engine,
 * throwing at the first failed result.
 */
package unnamed

suspend fun protoBatchSuspendLambda(protoBytes: List<ByteArray>, room: RoomSession) {
    protoBytes.forEach { bytes ->
        val snapshot = ProtoPacket.parseFrom(bytes)
        val snapshotCopy = snapshot.toBuilder()
        room.engine.u(snapshotCopy)
        room.engine.p(snapshot).getOrThrow()
    }
}
