/*
 * Receives raw messages from a LiveKit DataChannel and routes them. A channel labelled
 * "_data_track" skips protobuf parsing, and its bytes go straight to the data track manager.
 * Messages on other channels are parsed as DataPacket, stale sequence numbers are dropped per
 * sender, and the packet is dispatched by its value case. The cases are transcription, active
 * speakers, user data, RPC and streams, and most of these post events on room.g and its
 * participants. Buffer-amount and state-change callbacks do nothing.
 */
package unnamed

import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.participant.Participant as RoomParticipant
import io.livekit.android.room.participant.Participant.Identity as ParticipantKey
import io.livekit.android.room.participant.Participant.Sid as ParticipantSid
import livekit.LivekitModels.DataPacket as DataPacketProto
import java.util.Date
import kotlinx.coroutines.launch
import livekit.org.webrtc.DataChannel

class RoomDataChannelObserver(
    val room: io.livekit.android.room.RTCEngine,
    val channel: DataChannel,
) : DataChannel.Observer {

    override fun onBufferedAmountChange(l: Long) {}

    override fun onStateChange() {}

    override fun onMessage(buffer: DataChannel.Buffer) {
        val room = this@RoomDataChannelObserver.room
        if (channel.label() == "_data_track") {
            val session = room.f
            val data = buffer.data
            // Copies every unread byte, for example a 10-byte buffer gives a 10-byte array.
            // data.get advances the buffer's position, so the buffer cannot be read a second time.
            val remaining = data.remaining()
            ProtoByteString.checkRange(0, remaining, data.remaining())
            val bytes = ByteArray(remaining)
            data.get(bytes)
            val byteString = LiteralProtoByteString(bytes).toByteArray()
            val dataTrackManager = session.getDataTracks()
            // When getDataTracks() returns null, the packet is discarded without a log entry.
            if (dataTrackManager != null) {
                try {
                    (dataTrackManager as io.livekit.ffi.RemoteDataTrackManager).handlePacketReceived(byteString)
                } catch (e: Exception) {
                    ErrorUtils.onCaught(e)
                    // Logging here is gated on UnboxedEnums.compare with the message's level
                    // against 7 being non-negative. The same gate appears with levels 1, 2 and 5
                    // below.
                    if (UnboxedEnums.compare(4, 7) >= 0) {
                        Logger.log(4, "Failed to handle a data track packet", e)
                    }
                }
            }
            // Data track messages end here and never reach the DataPacket dispatch.
            return
        }
        val packet = try {
            val data = buffer.data
            val remaining = data.remaining()
            ProtoByteString.checkRange(0, remaining, data.remaining())
            val bytes = ByteArray(remaining)
            data.get(bytes)
            DataPacketProto.parseFrom(LiteralProtoByteString(bytes))
        } catch (kq: ParseException2) {
            if (UnboxedEnums.compare(4, 7) >= 0) {
                Logger.log(4, "Failed to parse data packet, dropping.", kq)
            }
            // An unparseable packet is dropped before the sequence map is touched.
            return
        }
        // Drop packets whose sequence number is not newer than the last one seen from the same sender
        if (packet.getSequence() > 0 && packet.getParticipantIdentity().length > 0) {
            // The lookup and the update share one synchronized block on room.F, so two threads
            // cannot both accept the same sequence. Packets with sequence 0 or an empty identity
            // skip this check altogether. For example, if 5 was the last value stored for a
            // sender, a packet numbered 5 or 4 returns here, while 6 is stored and processed.
            synchronized(room.F) {
                val currentSeq = room.I[packet.getParticipantIdentity()] as Int?
                if (currentSeq != null && packet.getSequence() <= currentSeq) return
                room.I.put(packet.getParticipantIdentity(), packet.getSequence())
            }
        }
        // Value cases not listed below fall through to `else` and are ignored.
        when (packet.getValueCase()) {
            null, DataPacketValueCase.VALUE_NOT_SET -> {
                if (UnboxedEnums.compare(1, 7) >= 0) {
                    Logger.log(1, "invalid value for data packet", null)
                }
            }
            DataPacketValueCase.TRANSCRIPTION -> {
                // This branch and every branch after it do nothing when room.g is null.
                val coordinator = room.g ?: return
                val transcription = packet.getTranscription()
                if (transcription.getSegments().isEmpty()) {
                    if (UnboxedEnums.compare(2, 7) >= 0) {
                        Logger.log(2, "Received transcription segments are empty.", null)
                    }
                    return
                }
                val identity = transcription.getParticipantIdentity()
                // The local participant is used when its identity matches the transcription's
                // identity. Otherwise the remote participant with that identity is used, which can
                // be null when the identity is unknown.
                var trickProcessor: RoomParticipant? = coordinator.localParticipant
                val presenter = trickProcessor.getIdentity()
                if (presenter == null || ParticipantKey(identity) != presenter) {
                    trickProcessor = coordinator.getRemoteParticipants()[ParticipantKey(identity)] as RoomParticipant?
                }
                // The track publication is looked up by track sid only when a participant was
                // found.
                val statsManager = if (trickProcessor != null) {
                    trickProcessor.getTrackPublications()?.get(transcription.getTrackSid()) as TrackPublication?
                } else {
                    null
                }
                val segments = transcription.getSegments()
                // A segment id seen earlier keeps its stored first-received time, and a new id
                // gets the current time. For example, an interim segment first received at time
                // 100 still reports 100 when its final version arrives.
                val segmentList = segments.map { protoSegment ->
                    val preInfo = coordinator.transcriptionFirstReceivedTimes[protoSegment.getId()] as Long?
                    val first = if (preInfo != null) preInfo else Date().time
                    TranscriptionSegment(
                        protoSegment.getId(),
                        protoSegment.getText(),
                        protoSegment.getFinal(),
                        protoSegment.getLanguage(),
                        first,
                    )
                }
                val streamInfo = coordinator.transcriptionFirstReceivedTimes
                // Final segments are removed from the map and non-final ones are kept. The map
                // therefore holds only ids still in progress, and an id can restart its timing
                // after it has been finalised.
                for (segment in segmentList) {
                    if (segment.isFinal) {
                        streamInfo.remove(segment.id)
                    } else {
                        streamInfo.put(segment.id, segment.firstReceivedTime)
                    }
                }
                // Events are posted at up to three levels: always on room.g, on the participant
                // when one was found, and on the publication when one was found.
                val roomUpdate = RoomTreeGroup()
                coordinator.events.post(roomUpdate)
                if (trickProcessor != null) {
                    val entryUpdate = RoomSessionTask(trickProcessor)
                    val participant = trickProcessor.scope
                    trickProcessor.events.postIn(entryUpdate, participant)
                }
                if (statsManager != null) {
                    val audioMessage = EmptyMessage()
                    statsManager.events.post(audioMessage)
                }
            }
            // Each listed sid is recorded as speaking, even when no participant matches it.
            // Matched participants get their level and speaking flag set, and are added to the
            // active list in packet order.
            DataPacketValueCase.SPEAKER -> {
                val coordinator = room.g ?: return
                val speakers = packet.getSpeaker().getSpeakers()
                val activeList = ArrayList<RoomParticipant>()
                val speakingSids = LinkedHashSet<ParticipantSid>()
                for (speaker in speakers) {
                    val sid = speaker.getSid()
                    speakingSids.add(ParticipantSid(sid))
                    val speakerParticipant = coordinator.getParticipantBySid(sid) ?: continue
                    speakerParticipant.setAudioLevel(speaker.getLevel())
                    speakerParticipant.setSpeaking(true)
                    activeList.add(speakerParticipant)
                }
                // Any participant missing from the packet is reset to level 0 and not speaking.
                // For example, if the packet lists A and B, remote participant C is reset, and so
                // is the local participant unless its sid was listed.
                val localParticipant = coordinator.localParticipant
                if (!speakingSids.contains(ParticipantSid(localParticipant.sid))) {
                    localParticipant.setAudioLevel(0.0f)
                    localParticipant.setSpeaking(false)
                }
                val silentParticipants = coordinator.getRemoteParticipants().values.filter {
                    !speakingSids.contains(ParticipantSid((it as RemoteParticipant).sid))
                }
                for (silentParticipant in silentParticipants) {
                    val silentEntry = silentParticipant as RemoteParticipant
                    silentEntry.setAudioLevel(0.0f)
                    silentEntry.setSpeaking(false)
                }
                // The active list is replaced by a copy, not mutated, and the change event is
                // posted on eventScope.
                coordinator.activeSpeakers = activeList.toList()
                val speakersChanged = ActiveSpeakersChanged(coordinator.activeSpeakers)
                val scope = coordinator.eventScope
                coordinator.events.postIn(speakersChanged, scope)
            }
            DataPacketValueCase.USER -> {
                val coordinator = room.g ?: return
                val method = packet.getUser()
                val trick = coordinator.getParticipantBySid(method.getParticipantSid())
                // The sender is null when the sid is unknown or does not belong to a
                // RemoteParticipant.
                val trickRef = trick as? RemoteParticipant
                val methodName = method.getPayload().toByteArray()
                // methodName holds the payload bytes, and payload holds the topic, which is null
                // when no topic is present.
                val payload = if (method.hasTopic()) method.getTopic() else null
                val request = DataReceived(methodName, trickRef, payload, PacketKind.NONE)
                val scope = coordinator.eventScope
                coordinator.events.postIn(request, scope)
                if (trickRef != null) {
                    val entryUpdate = RoomSessionTask(trickRef)
                    val participant = trickRef.scope
                    trickRef.events.postIn(entryUpdate, participant)
                }
            }
            DataPacketValueCase.RPC_REQUEST, DataPacketValueCase.RPC_ACK, DataPacketValueCase.RPC_RESPONSE -> {
                val coordinator = room.g ?: return
                val trickProcessor = coordinator.localParticipant
                // The RPC parts are checked in a fixed order: request, then response, then ack. A
                // packet with none of the three set falls through without any action.
                if (packet.hasRpcRequest()) {
                    val request = packet.getRpcRequest()
                    // Incoming requests are handled on the local participant's own scope, not on
                    // this callback's thread.
                    trickProcessor.scope.launch {
                        RpcRequestJob(trickProcessor, packet, request).run()
                    }
                    return
                }
                val rpcManager = trickProcessor.rpcManager
                if (packet.hasRpcResponse()) {
                    val response = packet.getRpcResponse()
                    if (response.hasError()) {
                        val id = response.getRequestId()
                        val errorProto = response.getError()
                        val errorCode = errorProto.getCode()
                        val errorMsg = errorProto.getMessage()
                        // The error message is truncated with a limit of 256 and the data with a
                        // limit of 15360. A null message becomes an empty string before
                        // truncation.
                        val rpcError = Params(
                            errorCode,
                            StringLimits.truncate(256, if (errorMsg != null) errorMsg else ""),
                            StringLimits.truncate(15360, errorProto.getData()),
                            null,
                        )
                        rpcManager.failRequest(id, rpcError)
                        return
                    }
                    val id = response.getRequestId()
                    // A response without a payload still completes the request, with null as the
                    // payload.
                    val payload = if (response.hasPayload()) response.getPayload() else null
                    rpcManager.completeRequest(id, payload)
                    return
                }
                if (packet.hasRpcAck()) {
                    val ackId = packet.getRpcAck().getRequestId()
                    // A known ack id is removed from pendingAcks. An unknown id is only logged.
                    if (rpcManager.pendingAcks.remove(ackId) != null) {
                        return
                    }
                    if (UnboxedEnums.compare(5, 7) >= 0) {
                        Logger.log(5, "Ack received for unexpected RPC request, id = $ackId", null)
                    }
                    return
                }
            }
            DataPacketValueCase.STREAM_HEADER, DataPacketValueCase.STREAM_CHUNK, DataPacketValueCase.STREAM_TRAILER -> {
                val coordinator = room.g ?: return
                // Header, chunk and trailer packets all go through runOnStreamHandle, wrapped in a
                // DataPacketAction with kind 3. A false result means the packet was dropped, and
                // this is logged at level 2.
                val success = coordinator.streamManager.runOnStreamHandle(
                    "handle a data stream packet",
                    true,
                    DataPacketAction(3, packet, PacketKind.NONE),
                )
                if (!success && UnboxedEnums.compare(2, 7) >= 0) {
                    Logger.log(2, "Dropping a data stream packet: no incoming manager.", null)
                }
            }
            else -> Unit
        }
    }
}
