/*
 * Takes LiveKit room events for the current session and writes their effects into shared state
 * held by RoomManager and UiStateStore. A flow delivers values to emit, which passes a RoomEvent
 * on only when kind is 0 and the Room is still RoomManager.roomSession; handleEvent then branches
 * on the event type. Most branches change RoomManager.uiState or UiStateStore.state with
 * read-copy-compareAndSet retry loops and end by calling RoomManager.refreshParticipants. Data
 * packets on two topics are parsed from JSON into typed messages, with limits on size and field
 * length, and are applied only after checks on the sender. Speaker, hand and step maps in
 * RoomManager are keyed by participant identity.
 */
package unnamed

import android.os.SystemClock
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One instance collects one flow. The Room it is built with is compared by reference against
 * RoomManager.roomSession on every value, so a collector left attached to an older Room stops
 * having any effect once the session changes.
 */
class RoomEventCollector(
    val viewModel: Room,
    val kind: Int // 0: room events, 2: track updates, otherwise participant events
) : FlowCollector<Any> {
    /**
     * The value is cast to RoomEvent without a check when kind is 0, so any other type of value
     * throws a ClassCastException to the flow. Events are dropped when this collector's Room is
     * not the same object as RoomManager.roomSession.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val event = value as RoomEvent
                if (viewModel === RoomManager.roomSession) {
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * Runs on the collecting coroutine, one event at a time. Each branch reads the shared state
     * fresh and does not keep data between events, except through the RoomManager and UiStateStore
     * maps and fields.
     */
    private suspend fun handleEvent(event: RoomEvent) {
                    when (event) {
                        is RoomEvent.Reconnected -> {
                            var currentState: LiveRoomState
                            var newState: LiveRoomState
                            // Read-copy-compareAndSet loop: if another writer changes uiState
                            // between the read and the compareAndSet, the compare fails and the
                            // copy is rebuilt from the newer value, so that writer's fields are
                            // not overwritten. The same pattern is repeated below for uiState and
                            // UiStateStore.state.
                            do {
                                currentState = RoomManager.uiState.value
                                newState = currentState.copy(status = 4)
                            } while (!RoomManager.uiState.compareAndSet(currentState, newState))
                        }
                        is RoomEvent.Reconnecting -> {
                            var currentState: LiveRoomState
                            var newState: LiveRoomState
                            do {
                                currentState = RoomManager.uiState.value
                                // The participant list is refreshed right after the status
                                // changes, so the UI shows both changes together.
                                newState = currentState.copy(status = 3)
                            } while (!RoomManager.uiState.compareAndSet(currentState, newState))
                            RoomManager.refreshParticipants()
                        }
                        is RoomEvent.ParticipantConnected -> {
                            RoomManager.refreshParticipants()

                            // A participant without an identity skips both the hand-time clearing
                            // and the snapshot send.
                            val promotedId = event.participant.identity()
                            if (promotedId != null) {
                                // Any hand-raise time left from an earlier stay under the same
                                // identity is cleared before the participant shows up in the list.
                                RoomManager.clearHandTimes(listOf(ParticipantIdentity(promotedId)))
                            }

                            if (promotedId != null) {
                                val config = UiStateStore.configSupplier()
                                // When roomInfo is null, the left side is null, so this holds only
                                // if selfIdentity is null as well.
                                val isHost = config.roomInfo?.hostIdentity == config.selfIdentity
                                if (isHost) {
                                    val currentState = UiStateStore.state.value
                                    val currentHist = currentState.passage
                                    val reconnects = currentState.chatOff
                                    val newParticipants = currentState.notes

                                    // Send a snapshot if there is content.
                                    if (currentHist != null || newParticipants.isNotEmpty() || reconnects) {
                                        // Here reconnects holds chatOff and newParticipants holds
                                        // notes. The encoded snapshot goes to UiStateStore.logger
                                        // with a one-element list, so only the new participant is
                                        // addressed. On receipt, a "snap" message is applied only
                                        // if its sender is the host identity.
                                        val p = Snapshot(currentState.passage, newParticipants, reconnects)
                                        UiStateStore.logger(p.encode(), listOf(promotedId))
                                    }
                                }
                            }
                        }
                        is RoomEvent.ParticipantDisconnected -> {
                            val identity = event.participant.identity()
                            if (identity != null) {
                                val map = RoomManager.stepCounts
                                // The step count reported on the "hs" topic is removed when its
                                // owner leaves, so a later refresh no longer shows it.
                                map.remove(identity)
                            }
                            RoomManager.refreshParticipants()
                        }
                        is RoomEvent.ActiveSpeakersChanged -> {
                            // Speakers without an identity are skipped, and activeSpeakerIds is replaced
                            // wholesale on every snapshot.
                            val identities = event.speakers.mapNotNull { it.identity() }
                            RoomManager.activeSpeakerIds = identities.toSet()

                            // elapsedRealtime is monotonic, so a change to the wall clock cannot
                            // stretch or shrink the 4000 ms window below.
                            val now = SystemClock.elapsedRealtime()

                            // Record when each active speaker was first and last seen.
                            for (p in RoomManager.activeSpeakerIds) {
                                // putIfAbsent keeps the first time a speaker was seen for as long
                                // as they stay in lastSeenTimes, while lastSeenTimes moves forward
                                // on each event.
                                RoomManager.speakTimes.putIfAbsent(p, now)
                                RoomManager.lastSeenTimes[p] = now
                            }

                            // Example: a speaker last seen at 10000 is dropped by an event at
                            // 14500, because 4500 > 4000. If they speak again, a new first-seen
                            // time is recorded.
                            RoomManager.lastSeenTimes.entries.removeAll { now - it.value > 4000L }
                            // speakTimes is cut back to the identities still in lastSeenTimes, so
                            // the two maps keep the same keys after each event.
                            RoomManager.speakTimes.keys.retainAll(RoomManager.lastSeenTimes.keys)

                            val job = RoomManager.sessionJob
                            // A new tracking job is launched only when there is no job or the old
                            // one has finished, and RoomManager.isSpeakTurnActive returns true.
                            // This keeps at most one trackSpeakingTimes job from this branch at a
                            // time.
                            if (!(job?.isActive == true) && RoomManager.isSpeakTurnActive()) {
                                RoomManager.sessionJob = RoomManager.scope.launch {
                                    RoomManager.trackSpeakingTimes()
                                }
                            }

                            RoomManager.refreshParticipants()
                        }
                        is RoomEvent.ParticipantPermissionsChanged -> {
                            val serverId = event.participant
                            if (serverId is LocalParticipant) {
                                val me = event.newPermissions
                                // A null permissions object counts as not being able to publish.
                                val isMicActive = me != null && me.canPublish
                                // This value is read before the loop so the notices below respond
                                // to the change from the old canSpeak value, even if the loop has
                                // to retry.
                                val previousState = RoomManager.uiState.value

                                var currentState: LiveRoomState
                                var newState: LiveRoomState
                                do {
                                    currentState = RoomManager.uiState.value
                                    // Losing publish rights forces micEnabled and mutedByHost to
                                    // false. Gaining them clears handRaised. Example: with
                                    // micEnabled true and canPublish becoming false, the new state
                                    // has canSpeak false and micEnabled false, and handRaised is
                                    // kept.
                                    newState = currentState.copy(
                                        canSpeak = isMicActive,
                                        micEnabled = if (isMicActive) currentState.micEnabled else false,
                                        mutedByHost = if (isMicActive) currentState.mutedByHost else false,
                                        handRaised = if (isMicActive) false else currentState.handRaised
                                    )
                                } while (!RoomManager.uiState.compareAndSet(currentState, newState))

                                // Notices appear only when canSpeak changes, so a repeated
                                // permissions event with the same canPublish value shows nothing.
                                if (isMicActive && !previousState.canSpeak) {
                                    RoomManager.showNotice("You can speak now. Tap the mic when you're ready.")
                                }

                                if (!isMicActive && previousState.canSpeak) {
                                    RoomManager.showNotice("You're listening now.")

                                    // Called only on the loss of speaking rights, with the current
                                    // room title and false, after uiState already holds the new
                                    // values.
                                    LiveRoomController.startOrUpdate(
                                        RoomManager.appContext,
                                        RoomManager.uiState.value.roomTitle,
                                        false
                                    )
                                }
                            }
                            // Runs for every permissions change, including changes to remote
                            // participants, which leave uiState unchanged.
                            RoomManager.refreshParticipants()
                        }
                        is RoomEvent.TrackPublished, is RoomEvent.TrackUnpublished, is RoomEvent.TrackUnmuted, is RoomEvent.ParticipantNameChanged, is RoomEvent.TrackSubscribed, is RoomEvent.ParticipantAttributesChanged,
                        is RoomEvent.ParticipantMetadataChanged, is RoomEvent.ConnectionQualityChanged -> {
                            // These events change only what refreshParticipants rebuilds, so no
                            // other state is touched.
                            RoomManager.refreshParticipants()
                        }
                        is RoomEvent.TrackMuted -> {
                            val serverId = event.participant
                            // Only microphone mutes on the LocalParticipant count; the
                            // participant list is refreshed in every case.
                            if (serverId is LocalParticipant && event.publication.source == TrackSource.MICROPHONE) {
                                // Measured with elapsedRealtime, so RoomManager.lastMicToggleAt
                                // must be recorded on the same clock.
                                val sinceMicToggle = SystemClock.elapsedRealtime() - RoomManager.lastMicToggleAt

                                // A mute that comes within 3000 ms of the local mic toggle changes
                                // nothing and shows no notice. Example: toggle at 50000 and mute
                                // at 52000 gives 2000, so it is skipped. A mute at 53500 sets
                                // mutedByHost.
                                if (sinceMicToggle > 3000L) {
                                    var b0: LiveRoomState
                                    var newState: LiveRoomState
                                    do {
                                        b0 = RoomManager.uiState.value
                                        // Only micEnabled and mutedByHost change. canSpeak stays
                                        // as it was, so the user can still turn the mic back on.
                                        newState = b0.copy(
                                            micEnabled = false,
                                            mutedByHost = true
                                        )
                                    } while (!RoomManager.uiState.compareAndSet(b0, newState))

                                    RoomManager.showNotice("The host muted your mic. Tap the mic to speak again.")

                                    LiveRoomController.startOrUpdate(
                                        RoomManager.appContext,
                                        RoomManager.uiState.value.roomTitle,
                                        false
                                    )
                                }
                            }
                            RoomManager.refreshParticipants()
                        }
                        is RoomEvent.DataReceived -> {
                            val participant = event.participant
                            // Packets with no sender participant or no identity are dropped before
                            // the topic is checked.
                            if (participant != null) {
                                val identity = participant.identity()
                                if (identity != null) {
                                    val topic = event.topic
                                    val data = event.data

                                    if (topic == "hs-study") {
                                        val config = UiStateStore.configSupplier()
                                        // Packets on this topic from the local identity are
                                        // ignored.
                                        if (identity != config.selfIdentity) {
                                            var msg: DeepLinkPayload? = null

                                            // Payloads over 8192 bytes are not parsed at all and
                                            // leave msg null.
                                            if (data.size <= 8192) {
                                                try {
                                                    // Malformed UTF-8 or JSON throws inside the try. The
                                                    // empty catch leaves msg null, so the packet is
                                                    // dropped without notice.
                                                    val json = JSONObject(String(data, Charsets.UTF_8))
                                                    // optString returns an empty string for a missing
                                                    // "t", which falls through to else and gives null.
                                                    msg = when (json.optString("t")) {
                                                        "chat" -> {
                                                            // The text is passed through StudyCodec.sanitizeText
                                                            // with 300. An empty result, or a message id outside
                                                            // 1 to 60 characters, drops the chat message.
                                                            var text: String? = StudyCodec.sanitizeText(300, json.optString("x"))
                                                            if (!text.isNullOrEmpty()) {
                                                                val mid = json.optString("i")
                                                                if (mid.length !in 1..60) text = null
                                                            } else text = null

                                                            if (text != null) ChatMessage(json.optString("i"), text) else null
                                                        }
                                                        "cdel" -> {
                                                            // A delete needs an id of 1 to 60 characters, the
                                                            // same range as chat ids; otherwise it becomes null.
                                                            val mid = json.optString("i")
                                                            (if (mid.length in 1..60) mid else null)
                                                                ?.let { DeleteMessage(it) }
                                                        }
                                                        "coff" -> ChatOffToggle(json.optBoolean("o", false))
                                                        "pass" -> StudyCodec.parsePassage(json)
                                                        "pclr" -> PassageClear
                                                        "notes" -> NotesUpdate(StudyCodec.sanitizeText(1500, json.optString("x")))
                                                        "snap" -> Snapshot(json.optJSONObject("p")?.let { StudyCodec.parsePassage(it) }, StudyCodec.sanitizeText(1500, json.optString("n")), json.optBoolean("o", false))
                                                        "q" -> {
                                                            // Questions and prayers follow the same rule as
                                                            // chat: non-empty sanitized text and an id of 1 to
                                                            // 60 characters. Example: an id of 61 characters
                                                            // gives null.
                                                            val t = StudyCodec.sanitizeText(300, json.optString("x"))
                                                            val finalT = if (t.isNotEmpty() && json.optString("i").length in 1..60) t else null
                                                            if (finalT != null) QuestionMessage(json.optString("i"), finalT) else null
                                                        }
                                                        "pray" -> {
                                                            val t = StudyCodec.sanitizeText(300, json.optString("x"))
                                                            val finalT = if (t.isNotEmpty() && json.optString("i").length in 1..60) t else null
                                                            if (finalT != null) PrayerMessage(json.optString("i"), finalT) else null
                                                        }
                                                        else -> null
                                                    }
                                                } catch (e: Exception) {
                                                }
                                            }

                                            // This return leaves handleEvent entirely. No other
                                            // work follows this branch, so unparsed packets end
                                            // the event here.
                                            val msgData = msg ?: return

                                            // The result of UiStateStore.isRuleMatch gates
                                            // deletes, chat toggling, passage and notes updates,
                                            // and chat while chat is off.
                                            val isHostOrSelf = UiStateStore.isRuleMatch(identity, config)

                                            if (msgData is ChatMessage) {
                                                val currentState = UiStateStore.state.value
                                                // While chatOff is set, chat is accepted only from
                                                // senders for whom isRuleMatch is true.
                                                if (!currentState.chatOff || isHostOrSelf) {
                                                    val currentTime = System.currentTimeMillis()
                                                    val lastMsgTime = UiStateStore.cache[identity] ?: 0L
                                                    // Rate limit of one message per sender every 500 ms.
                                                    // cache is written only when a message is accepted.
                                                    // Example: accepted at 1000, then 1400 is dropped
                                                    // (400), and 1500 is accepted because the gap is
                                                    // measured from 1000.
                                                    if (currentTime - lastMsgTime >= 500L) {
                                                        UiStateStore.cache[identity] = currentTime
                                                        val name = config.displayNameOf.invoke(identity)
                                                        val newMsg = Message2(currentTime, msgData.id, identity, name, msgData.text)
                                                        // The message is stored with the local receive time
                                                        // and the display name looked up now, not values
                                                        // taken from the packet.
                                                        UiStateStore.addToHistory(newMsg, false)
                                                    }
                                                }
                                            } else if (msgData is DeleteMessage) {
                                                var oldState: HandCounts
                                                var newState: HandCounts
                                                if (isHostOrSelf) {
                                                    do {
                                                        oldState = UiStateStore.state.value
                                                        // The message is removed by id, whoever wrote it.
                                                        // Messages whose id does not match stay unchanged.
                                                        newState = oldState.copy(messages = oldState.messages.filter { it.id != msgData.id })
                                                    } while (!UiStateStore.state.compareAndSet(oldState, newState))
                                                }
                                            } else if (msgData is ChatOffToggle) {
                                                if (isHostOrSelf) {
                                                    var oldState: HandCounts
                                                    var newState: HandCounts
                                                    do {
                                                        oldState = UiStateStore.state.value
                                                        newState = oldState.copy(chatOff = msgData.off)
                                                    } while (!UiStateStore.state.compareAndSet(oldState, newState))
                                                }
                                            } else if (msgData is Passage) {
                                                // A parsed passage replaces the current one
                                                // outright. A null parsePassage result would have
                                                // ended at the return above.
                                                if (isHostOrSelf) {
                                                    var oldState: HandCounts
                                                    var newState: HandCounts
                                                    do {
                                                        oldState = UiStateStore.state.value
                                                        newState = oldState.copy(passage = msgData)
                                                    } while (!UiStateStore.state.compareAndSet(oldState, newState))
                                                }
                                            } else if (msgData is PassageClear) {
                                                if (isHostOrSelf) {
                                                    var oldState: HandCounts
                                                    var newState: HandCounts
                                                    do {
                                                        oldState = UiStateStore.state.value
                                                        newState = oldState.copy(passage = null)
                                                    } while (!UiStateStore.state.compareAndSet(oldState, newState))
                                                }
                                            } else if (msgData is NotesUpdate) {
                                                // Notes are replaced with the sanitized text, which
                                                // may be empty.
                                                if (isHostOrSelf) {
                                                    var oldState: HandCounts
                                                    var newState: HandCounts
                                                    do {
                                                        oldState = UiStateStore.state.value
                                                        newState = oldState.copy(notes = msgData.text)
                                                    } while (!UiStateStore.state.compareAndSet(oldState, newState))
                                                }
                                            } else if (msgData is Snapshot) {
                                                val me = config.roomInfo
                                                // Snapshots are accepted only from the room's host
                                                // identity. With roomInfo null, the right side is
                                                // null and no snapshot is applied.
                                                if (identity == me?.hostIdentity) {
                                                    var oldState: HandCounts
                                                    var newState: HandCounts
                                                    do {
                                                        oldState = UiStateStore.state.value
                                                        // passage, notes and chatOff are all overwritten
                                                        // together, so a snapshot without "p" clears the
                                                        // passage.
                                                        newState = oldState.copy(passage = msgData.passage, notes = msgData.notes, chatOff = msgData.chatOff)
                                                    } while (!UiStateStore.state.compareAndSet(oldState, newState))
                                                }
                                            } else if (msgData is QuestionMessage) {
                                                val name = config.displayNameOf.invoke(identity)
                                                val currentTime = System.currentTimeMillis()
                                                val newMsg = Message2(currentTime, msgData.id, identity, name, msgData.text)
                                                // Questions and prayers go through addToList with
                                                // true and false respectively. Neither has the
                                                // chat-off check or the 500 ms rate limit.
                                                UiStateStore.addToList(true, newMsg, false)
                                            } else if (msgData is PrayerMessage) {
                                                val name = config.displayNameOf.invoke(identity)
                                                val currentTime = System.currentTimeMillis()
                                                val newMsg = Message2(currentTime, msgData.id, identity, name, msgData.text)
                                                UiStateStore.addToList(false, newMsg, false)
                                            }
                                        }
                                    } else if (topic == "hs") {
                                        // Packets on this topic are limited to 512 bytes. Larger
                                        // ones, and any parse failure, give null and are ignored.
                                        val msg = if (data.size > 512) {
                                            null
                                        } else {
                                            try {
                                                val json = JSONObject(String(data, Charsets.UTF_8))
                                                when (json.optString("t")) {
                                                    "react" -> {
                                                        val e = json.optString("e")
                                                        // Only emoji strings contained in
                                                        // ReportReasons.allowed become reactions. Anything
                                                        // else is dropped.
                                                        val finalE = if (e in ReportReasons.allowed) e else null
                                                        if (finalE != null) Reaction(finalE) else null
                                                    }
                                                    "steps" -> {
                                                        // A missing "n" defaults to -1, which fails the 0 to
                                                        // 200000 range check, so the report is dropped.
                                                        val n = json.optLong("n", -1L)
                                                        val finalN = if (n in 0..200000) n else null
                                                        if (finalN != null) StepsReport(finalN, json.optBoolean("w", false)) else null
                                                    }
                                                    "hand" -> HandRaised(json.optBoolean("u", false))
                                                    "decline" -> HandDeclined
                                                    else -> null
                                                }
                                            } catch (e: Exception) {
                                                null
                                            }
                                        }

                                        if (msg != null) {
                                            if (msg is Reaction) {
                                                RoomManager.addReaction(identity, msg.emoji)
                                            } else if (msg is StepsReport) {
                                                // The latest report simply overwrites the sender's
                                                // earlier count.
                                                RoomManager.stepCounts[identity] = msg.steps
                                                RoomManager.refreshParticipants()
                                            } else if (msg is HandRaised) {
                                                // A missing "u" reads as false, so it lowers the
                                                // sender's hand.
                                                val raised = msg.raised
                                                val now = System.currentTimeMillis()
                                                if (raised) {
                                                    // The wall-clock time of the raise is kept per
                                                    // identity. Lowering removes the entry instead of
                                                    // storing a time.
                                                    RoomManager.handTimes[identity] = now
                                                } else {
                                                    RoomManager.handTimes.remove(identity)
                                                }
                                                RoomManager.refreshParticipants()
                                            } else if (msg is HandDeclined) {
                                                val state = RoomManager.uiState.value
                                                // The role is looked up for the sending identity. A
                                                // null state defaults to 0, which matches neither
                                                // accepted value.
                                                val isBackground = state?.roleOf(identity) ?: 0
                                                if (isBackground == 1 || isBackground == 2) {
                                                    // The hand is lowered only if it is currently
                                                    // raised, but the notice is shown either way.
                                                    if (RoomManager.uiState.value.handRaised) {
                                                        RoomManager.setHandRaised(false)
                                                    }
                                                    RoomManager.showNotice("The host can't bring you on stage right now. You can raise your hand again later.")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        is RoomEvent.Disconnected -> {
                            // Disconnects that follow a local leave (userLeft) produce no notice
                            // and no endSession call.
                            if (!RoomManager.userLeft) {
                                // The branches below depend on the declaration order of the reason
                                // enum, not its names.
                                val ordinal = event.reason.ordinal
                                // A reason with ordinal 1 closes the room without a notice.
                                if (ordinal != 1) {
                                    // Each handled ordinal pairs a notice with false. Every other
                                    // ordinal, except 1, uses the lost-connection notice with
                                    // true.
                                    val (message, cleanly) = when (ordinal) {
                                        2 -> "You joined this room on another device, so it closed here." to false
                                        4 -> "The host removed you from this room." to false
                                        5, 10 -> "This room has ended." to false
                                        else -> "The connection to the room was lost." to true
                                    }

                                    // Receives the chosen notice and flag, and performs the
                                    // session teardown for every disconnect that reaches here.
                                    RoomManager.endSession(message, cleanly)
                                }
                            }
                        }
                        // Other room events change nothing shown here.
                        else -> {}
                    }
                }
}
