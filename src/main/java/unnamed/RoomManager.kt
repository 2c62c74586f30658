package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import com.alvalio.app.live.LiveRoomService
import com.google.firebase.auth.FirebaseAuth
import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The live audio room the user is in: asks the rooms endpoint for a room, connects to it with
 * LiveKit, keeps [uiState] in step with the room's events (RoomEventCollector handles them) and
 * runs the host's and the user's room actions through the endpoint.
 */
object RoomManager {
    private const val NO_SERVER = "Couldn't reach the server. Check your connection and try again."

    lateinit var appContext: Context

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmField
    val uiState = MutableStateFlow(LiveRoomState())

    @JvmField
    val uiStateFlow: StateFlow<LiveRoomState> = uiState.asStateFlow()

    /** The connected LiveKit room; null while the user is in none. */
    @Volatile
    var roomSession: Room? = null

    /** Raised hands: identity to the wall-clock time the hand arrived. */
    val handTimes = ConcurrentHashMap<String, Long>()

    /** Hands the host has answered: identity to the hand time answered; older hands stay down. */
    val sentHandTimes = ConcurrentHashMap<String, Long>()

    /** Today's steps that participants share, by identity. */
    val stepCounts = ConcurrentHashMap<String, Long>()

    /** When each current speaker was first seen speaking in this run (elapsedRealtime). */
    val speakTimes = ConcurrentHashMap<String, Long>()

    /** When each current speaker was last reported speaking (elapsedRealtime). */
    val lastSeenTimes = ConcurrentHashMap<String, Long>()

    /** The identities LiveKit last reported as speaking. */
    @Volatile
    var activeSpeakerIds: Set<String> = emptySet()

    /** People the host muted, until they turn their mic on again. */
    val notifiedUids: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The speaking-turn tracker (trackSpeakingTimes), while it runs. */
    var sessionJob: Job? = null

    /** Set when the user leaves on purpose, so the disconnect that follows shows no notice. */
    @Volatile
    var userLeft = false

    /** elapsedRealtime of the user's own last mic change; a mute right after it is not the host's. */
    @Volatile
    var lastMicToggleAt = 0L

    /** The user picked an audio output; routes are no longer switched for them. */
    @Volatile
    var outputPicked = false

    /** Route the room to the loudspeaker instead of the earpiece until the user picks an output. */
    @Volatile
    var speakerAuto = false

    /** The room id while the stand-in media server holds the user's room (no LiveKit room then). */
    @Volatile
    var standInRoom: String? = null

    private var hostUid = ""
    private var eventsJob: Job? = null
    private var muteNoticeJob: Job? = null
    private val reactionIds = AtomicLong()

    private val deviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            scope.launch { delayedReset() }
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            scope.launch { delayedReset() }
        }
    }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Asks the rooms endpoint to let the user into a live room; null on success, else what went wrong. */
    suspend fun joinRoom(context: Context, group: LiveGroup, roomId: String): String? =
        enterRoom(context, "join", group, roomId)

    /** Starts a scheduled room as its host and enters it; null on success, else what went wrong. */
    suspend fun startRoom(context: Context, group: LiveGroup, roomId: String): String? =
        enterRoom(context, "start", group, roomId)

    /** Cancels a scheduled room; returns the server's message (null when it sent none) or the error. */
    suspend fun cancelLiveRoom(group: LiveGroup, roomId: String): String? {
        val body = JSONObject().put("op", "cancel").put("group", group.key()).put("rid", roomId)
        val (code, raw) = post(body) ?: return NO_SERVER
        if (code !in 200..299) return errorText(raw)
        return readJson(raw)?.optString("message")?.takeIf { it.isNotBlank() }
    }

    /** A room action for the current room with op set, or null while the user is in no room. */
    fun actionPayload(op: String): JSONObject? {
        val roomId = uiState.value.roomId ?: return null
        return JSONObject().put("op", op).put("rid", roomId)
    }

    /**
     * Sends a room action to the rooms endpoint. On success shows [notice] (when given) and returns
     * true; otherwise shows what went wrong and returns false.
     */
    suspend fun runRoomAction(payload: JSONObject?, notice: String?): Boolean {
        if (payload == null) return false
        val response = post(payload)
        if (response == null) {
            showNotice(NO_SERVER)
            return false
        }
        if (response.first !in 200..299) {
            showNotice(errorText(response.second))
            return false
        }
        if (notice != null) showNotice(notice)
        return true
    }

    fun showNotice(message: String) {
        uiState.update { it.copy(notice = message) }
    }

    @JvmStatic
    fun setSpeaking(on: Boolean) {
        val room = roomSession ?: return
        lastMicToggleAt = SystemClock.elapsedRealtime()
        muteNoticeJob?.cancel()
        uiState.update { it.copy(micEnabled = on, mutedByHost = if (on) false else it.mutedByHost) }
        LiveRoomController.startOrUpdate(appContext, uiState.value.roomTitle, on)
        scope.launch {
            val done = try {
                room.localParticipant.setMicrophoneEnabled(on)
            } catch (e: Exception) {
                false
            }
            // The user may have left while the mic was switching.
            if (roomSession !== room) return@launch
            if (!done) {
                uiState.update { it.copy(micEnabled = !on) }
                LiveRoomController.startOrUpdate(appContext, uiState.value.roomTitle, !on)
                if (on) showNotice("Your mic couldn't be turned on.")
            } else if (on && isSpeakTurnActive() && hasSpeakTurn()) {
                muteNoticeJob = scope.launch { muteNoticeCoroutine() }
            }
            refreshParticipants()
        }
    }

    fun setHandRaised(raised: Boolean) {
        val payload = actionPayload("hand")?.put("up", raised) ?: return
        uiState.update { it.copy(handRaised = raised) }
        scope.launch(block = HandRaiseCoroutine(payload, raised))
    }

    fun sendInvite(uid: String) {
        val payload = actionPayload("invite")?.put("uid", uid) ?: return
        handTimes.remove(uid)?.let { sentHandTimes[uid] = it }
        scope.launch { JsonPayloadSender(payload).run() }
        refreshParticipants()
    }

    fun demoteUser(uid: String) {
        val payload = actionPayload("demote")?.put("uid", uid) ?: return
        scope.launch { JsonPayloadSender(payload).run() }
    }

    fun setCohost(uid: String, on: Boolean) {
        val payload = actionPayload("cohost")?.put("uid", uid)?.put("on", on) ?: return
        scope.launch { JsonPayloadSender(payload).run() }
    }

    /** Shows an emoji from [identity] over the room for a few seconds. */
    fun addReaction(identity: String, emoji: String) {
        val id = reactionIds.incrementAndGet()
        uiState.update { it.copy(reactions = it.reactions + LiveReaction(id, emoji, identity)) }
        scope.launch { removeItemAfterDelay(id) }
    }

    fun clearHandTimes(identities: List<io.livekit.android.room.participant.Participant.Identity>) {
        for (identity in identities) handTimes.remove(identity.value)
    }

    /** Builds the participant list of the state from the room and what the room told us. */
    fun refreshParticipants() {
        val room = roomSession
        if (room == null) {
            val rid = standInRoom
            uiState.update { it.copy(participants = if (rid != null) LiveMediaServer.participants(rid) else emptyList()) }
            return
        }
        val local = room.localParticipant
        val people: List<io.livekit.android.room.participant.Participant> = listOf<io.livekit.android.room.participant.Participant>(local) + room.remoteParticipants.values
        val list = people.mapNotNull { peer ->
            val uid = peer.identity?.value ?: return@mapNotNull null
            val micOn = peer.isMicrophoneEnabled
            if (micOn) notifiedUids.remove(uid)
            val hand = handTimes[uid]?.takeIf { it > (sentHandTimes[uid] ?: 0L) } ?: 0L
            Participant(
                uid = uid,
                name = peer.name?.takeIf { it.isNotBlank() } ?: "Someone",
                status = roleOf(peer, uid, peer === local),
                handTime = hand,
                steps = stepCounts[uid] ?: -1L,
                micOn = micOn,
                speaking = uid in activeSpeakerIds,
                mutedByHost = uid in notifiedUids,
            )
        }
        uiState.update { it.copy(participants = list) }
    }

    private fun roleOf(peer: io.livekit.android.room.participant.Participant, uid: String, self: Boolean): Int = when {
        self -> uiState.value.role
        uid == hostUid -> 1
        peer.permissions?.canPublish == true -> 3
        else -> 4
    }

    /** A speaking turn is kept while the user's mic is on and they don't lead the room. */
    fun isSpeakTurnActive(): Boolean {
        val state = uiState.value
        return roomSession != null && state.micEnabled && state.role > 2
    }

    /**
     * Whether someone else holds the speaking turn: another speaker, still heard in the last 4 s,
     * who began before the user turned the mic on or began speaking.
     */
    fun hasSpeakTurn(): Boolean {
        val me = uiState.value.currentUid
        val mine = minOf(lastMicToggleAt, speakTimes[me] ?: Long.MAX_VALUE)
        val now = SystemClock.elapsedRealtime()
        return activeSpeakerIds.any { id ->
            id != me && (speakTimes[id] ?: Long.MAX_VALUE) < mine &&
                now - (lastSeenTimes[id] ?: 0L) <= 4000L
        }
    }

    /** While a speaking turn is active, mutes the user when someone else holds the turn. */
    suspend fun trackSpeakingTimes() {
        while (isSpeakTurnActive() && lastSeenTimes.isNotEmpty()) {
            if (hasSpeakTurn() && muteNoticeJob?.isActive != true) {
                muteNoticeJob = scope.launch { muteNoticeCoroutine() }
            }
            delay(1000L)
            val now = SystemClock.elapsedRealtime()
            lastSeenTimes.entries.removeAll { now - it.value > 4000L }
            speakTimes.keys.retainAll(lastSeenTimes.keys)
        }
    }

    /** Another app took the audio: the mic goes off. */
    fun onAudioFocusLost() {
        scope.launch(block = FlagCheckCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Lists the outputs the room can play through. From Android 12, until the user picks an output,
     * a room playing through the earpiece is moved to the loudspeaker.
     */
    fun updateAudioRoutes() {
        val am = appContext.getSystemService(AudioManager::class.java) ?: return
        val outputs = if (Build.VERSION.SDK_INT >= 31) {
            var current = am.communicationDevice
            val devices = am.availableCommunicationDevices
            if (!outputPicked && speakerAuto && roomSession != null &&
                current?.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            ) {
                val speaker = devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
                if (speaker != null && am.setCommunicationDevice(speaker)) current = speaker
            }
            devices.map { AudioOutput(outputName(it), outputKind(it.type), it.id == current?.id) }
        } else {
            @Suppress("DEPRECATION")
            val speaker = am.isSpeakerphoneOn
            listOf(AudioOutput("Phone", "earpiece", !speaker), AudioOutput("Speaker", "speaker", speaker))
        }
        uiState.update { it.copy(audioOutputs = outputs) }
    }

    /** Plays the room through the output with this name; false while in no room or when it is gone. */
    fun selectAudioOutput(name: String): Boolean {
        if (roomSession == null) return false
        val am = appContext.getSystemService(AudioManager::class.java) ?: return false
        if (Build.VERSION.SDK_INT >= 31) {
            val device = am.availableCommunicationDevices.firstOrNull { outputName(it) == name } ?: return false
            outputPicked = true
            return am.setCommunicationDevice(device)
        }
        @Suppress("DEPRECATION")
        am.isSpeakerphoneOn = name == "Speaker"
        return true
    }

    private fun outputName(device: AudioDeviceInfo): String = when (device.type) {
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "Phone"
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "Speaker"
        else -> device.productName?.toString()?.takeIf { it.isNotBlank() } ?: outputKind(device.type)
    }

    private fun outputKind(type: Int): String = when (type) {
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "earpiece"
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "speaker"
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
        AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER -> "bluetooth"
        AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_USB_HEADSET -> "wired"
        else -> "other"
    }

    /** The user leaves the room. */
    @JvmStatic
    fun leaveRoom() {
        userLeft = true
        closeRoom()
        uiState.value = LiveRoomState()
    }

    /**
     * Closes the room and shows [message]. With [canRejoin] the room stays named in the state so the
     * user can join it again.
     */
    fun endSession(message: String, canRejoin: Boolean) {
        val before = uiState.value
        closeRoom()
        uiState.value = if (canRejoin) {
            LiveRoomState(roomId = before.roomId, group = before.group, roomTitle = before.roomTitle, notice = message)
        } else {
            LiveRoomState(notice = message)
        }
    }

    private suspend fun enterRoom(context: Context, op: String, group: LiveGroup, roomId: String): String? {
        val body = JSONObject().put("op", op).put("group", group.key()).put("rid", roomId)
        val (code, raw) = post(body) ?: return NO_SERVER
        if (code !in 200..299) return errorText(raw)
        val config = readJson(raw)?.let { LiveRoomParser.parseRoom(it) }
            ?: return "This room isn't open right now."
        return connect(context, group, config)
    }

    private suspend fun connect(context: Context, group: LiveGroup, config: LiveRoomConfig): String? {
        closeRoom()
        userLeft = false
        hostUid = config.hostUid
        outputPicked = false
        speakerAuto = true
        uiState.value = LiveRoomState(
            status = 2,
            roomId = config.rid,
            group = group,
            roomTitle = config.title,
            role = config.role,
            currentUid = FirebaseAuth.getInstance().currentUser?.uid ?: "",
        )
        LiveRoomController.startOrUpdate(appContext, config.title, false)
        val room = try {
            LiveKit.create(context.applicationContext)
        } catch (e: Throwable) {
            // LiveKit's native part does not load on this device: the stand-in media server holds the room.
            val uid = uiState.value.currentUid
            standInRoom = config.rid
            val people = LiveMediaServer.join(config, uid, "Someone")
            uiState.update { it.copy(status = 4, canSpeak = config.role <= 3 || config.openMic, participants = people) }
            return null
        }
        roomSession = room
        eventsJob = scope.launch { sharedFlowCollector2(room) }
        try {
            room.connect(config.url, config.token)
        } catch (e: Throwable) {
            closeRoom()
            uiState.value = LiveRoomState()
            if (e is CancellationException) throw e
            return "Couldn't connect to the room. Try again."
        }
        val canSpeak = room.localParticipant.permissions?.canPublish == true
        uiState.update { it.copy(status = 4, canSpeak = canSpeak) }
        room.audioSwitchHandler?.onAudioFocusChangeListener = AudioFocusListener(1)
        appContext.getSystemService(AudioManager::class.java)?.registerAudioDeviceCallback(deviceCallback, null)
        updateAudioRoutes()
        refreshParticipants()
        return null
    }

    /** Disconnects and forgets the room, and stops the room's foreground service. */
    private fun closeRoom() {
        val room = roomSession
        roomSession = null
        standInRoom?.let { LiveMediaServer.leave(it, uiState.value.currentUid) }
        standInRoom = null
        eventsJob?.cancel()
        eventsJob = null
        sessionJob?.cancel()
        sessionJob = null
        muteNoticeJob?.cancel()
        muteNoticeJob = null
        handTimes.clear()
        sentHandTimes.clear()
        stepCounts.clear()
        speakTimes.clear()
        lastSeenTimes.clear()
        activeSpeakerIds = emptySet()
        notifiedUids.clear()
        if (room != null) {
            appContext.getSystemService(AudioManager::class.java)?.unregisterAudioDeviceCallback(deviceCallback)
            try {
                room.disconnect()
                room.release()
            } catch (e: Exception) {
            }
        }
        if (LiveRoomService.instance != null) {
            appContext.stopService(Intent(appContext, LiveRoomService::class.java))
        }
    }

    /** Posts to the rooms endpoint with the user's ID token, once more with a fresh token after a 401. */
    private suspend fun post(body: JSONObject): Pair<Int, String>? = withContext(Dispatchers.IO) {
        var response: Pair<Int, String>? = null
        for (attempt in 0..1) {
            val token = try {
                FirebaseAuth.getInstance().currentUser?.getIdToken(attempt == 1)?.await()?.token
            } catch (e: Exception) {
                null
            } ?: return@withContext null
            response = try {
                KeyManagerFactory.postRooms(body.toString(), token)
            } catch (e: IOException) {
                return@withContext null
            }
            if (response.first != 401) break
        }
        response
    }

    private fun readJson(raw: String): JSONObject? = try {
        JSONObject(raw)
    } catch (e: Exception) {
        null
    }

    private fun errorText(raw: String): String =
        readJson(raw)?.optString("error")?.takeIf { it.isNotBlank() } ?: "Something went wrong. Try again."
}
