/*
 * Tests rules of the coach voice packs, prayer-walk place detection, skin-journal import, location
 * JSON and live-room event handling. Several of these act on process-wide singletons:
 * PrayerLiveHub, SkinStorage, RoomManager, UiStateStore and LanguageManager. Tests therefore clear
 * that state before use or restore it in `finally`. Three helpers support the tests. `walkTracker`
 * runs the tracker's coroutines inline, so results are visible right after each `onLocation` call.
 * `writePack` fakes a downloaded voice pack on disk. `bare` creates LiveKit objects without
 * running their constructors.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.alvalio.app.data.WalkForegroundService
import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.SignalClient
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.RemoteVideoTrack
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of the coach's voice packs, the prayer walk's place detection, the skin journal and the live room's events. */
@RunWith(RobolectricTestRunner::class)
class VoiceLocationRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * With `Dispatchers.Unconfined`, coroutines start on the calling thread and run until their
     * first suspension, so the hub and service state can be asserted straight after each fix.
     */
    private fun walkTracker(service: WalkForegroundService) =
        LocationTracker(context, CoroutineScope(Dispatchers.Unconfined), true, false, 7, TaggedCallback(service, 15))

    /**
     * Each prayed entry is cast to PrayedPlace; any other element type makes this throw.
     */
    private fun prayedKinds() = PrayerLiveHub.stateFlow.value.prayed.map { (it as PrayedPlace).kind }

    /** Writes a pack named [name] in the voice folder [voice] with one clip, "Go", at [offset]. */
    private fun writePack(voice: String, name: String, offset: Long) {
        val dir = File(context.filesDir, "voice/$voice").also { it.mkdirs() }
        // The pack body is 16 zero bytes; only its presence matters here.
        File(dir, "$name.pack").writeBytes(ByteArray(16))
        // The index maps clip "Go" to a triple whose first value is the offset, so tests tell
        // which pack loaded by reading that offset back.
        File(dir, "$name.json").writeText("""{"clips":{"Go":[$offset,100,0]}}""")
    }

    @Test
    fun prayerWalkCountsOnlyAccurateWalkingFixesAndPraysForTheHomesAfterSixMinutesAndTwoHundredMetres() {
        val service = Robolectric.buildService(WalkForegroundService::class.java).create().get()
        val tracker = walkTracker(service)
        // The arguments are latitude, longitude, accuracy, speed, time in milliseconds and a
        // timestamp; this first fix starts the walk.
        tracker.onLocation(51.5, -0.13, 20f, 1f, 1_000L, 11L)
        // A fix moving faster than 6.5 and a fix worse than 40 add no distance.
        tracker.onLocation(51.5, -0.127, 20f, 9f, 2_000L, 12L)
        // An accuracy of 60 is above the 40 limit.
        tracker.onLocation(51.5, -0.133, 60f, 1f, 3_000L, 13L)
        // A null speed is accepted. The fix is 0.002° of latitude north of the first fix, about
        // 0.002 × 111,195 m ≈ 222.4 m.
        tracker.onLocation(51.502, -0.13, 20f, null, 300_000L, 14L)
        // Only the first and last accepted fixes count toward distance, so the two rejected fixes
        // add nothing; the tolerance is 1 m.
        assertEquals(222.4, tracker.tracker.distanceWalked, 1.0)
        // 5 min 59 s after the first fix: too soon.
        tracker.onLocation(51.502, -0.13, 20f, null, 360_000L, 15L)
        assertEquals(emptyList<LocationKind>(), prayedKinds())
        // At 361,000 − 1,000 = 360,000 ms, six minutes have passed and more than 200 m has been
        // walked, so the homes are prayed for.
        tracker.onLocation(51.502, -0.13, 20f, null, 361_000L, 16L)
        assertEquals(listOf(LocationKind.HOMES), prayedKinds())
        // The stored timestamp is the last argument (16), not the millisecond time.
        assertEquals(16L, (PrayerLiveHub.stateFlow.value.prayed.single() as PrayedPlace).timestamp)
        assertEquals(LocationKind.HOMES, service.liveSnapshot?.kind)
        // The cell of the fix is looked up; no places service answers here, so it waits out its backoff.
        assertEquals(4, PrayerLiveHub.stateFlow.value.status)
        // Stopping returns the places prayed for during the walk, here one.
        assertEquals(1, tracker.stop().size)
        assertFalse(PrayerLiveHub.stateFlow.value.active)
    }

    @Test
    fun passedPlacesArePrayedForLowestRankFirstOnceEachAndSeventyFiveSecondsApart() {
        val service = Robolectric.buildService(WalkForegroundService::class.java).create().get()
        val tracker = walkTracker(service)
        // Both candidates share a bounding box (latitude 51.49–51.51, longitude −0.14 to −0.12)
        // that contains the fix at 51.5, −0.13.
        tracker.tracker.places["p"] = PlaceCandidate("p", LocationKind.PARK, "Hyde Park", 51.49, 51.51, -0.14, -0.12)
        tracker.tracker.places["h"] = PlaceCandidate("h", LocationKind.HOSPITAL, "St Mary", 51.49, 51.51, -0.14, -0.12)
        tracker.onLocation(51.5, -0.13, 20f, 1f, 1_000L, 1L)
        tracker.onLocation(51.5, -0.13, 20f, 1f, 70_000L, 2L)
        // The hospital is prayed for before the park, and its name appears in the service's live
        // text.
        assertEquals(listOf(LocationKind.HOSPITAL), prayedKinds())
        assertTrue(service.liveSnapshot!!.text.contains("St Mary"))
        // 76,000 ms is 75 s after the first fix at 1,000 ms; only now is the second place, the
        // park, added.
        tracker.onLocation(51.5, -0.13, 20f, 1f, 76_000L, 3L)
        assertEquals(listOf(LocationKind.HOSPITAL, LocationKind.PARK), prayedKinds())
        tracker.stop()
    }

    @Test
    fun walkPlacesReadBackUnderTheKeysTheyAreSavedWithAndBadRowsAreDropped() {
        val places = listOf(
            PrayedPlace(LocationKind.SCHOOL, "Oak School", 51.5, -0.13, 1_700L, "For the pupils"),
            PrayedPlace(LocationKind.HOMES, "", -33.9, 151.2, 1_800L, "For the homes"),
        )
        // A round trip through JSON must give back equal places, including an empty name and a
        // southern, eastern location.
        assertEquals(places, LocationJson.parseLocations(LocationJson.toLocationJson(places)))
        // Of these four rows, the first has an unknown kind, the second a latitude of 91 (beyond
        // 90) and the third no "o" value. The last row shows the keys: "a" becomes latitude 1.0,
        // "o" longitude 2.0, "n" the name and "t" the timestamp 5.
        val stored = """[{"k":"MOON","a":1,"o":1},{"k":"PARK","a":91,"o":1},{"k":"PARK","a":1},{"k":"PARK","n":"Green","a":1,"o":2,"t":5}]"""
        // The text field is absent in the stored row and reads back as empty.
        assertEquals(listOf(PrayedPlace(LocationKind.PARK, "Green", 1.0, 2.0, 5L, "")), LocationJson.parseLocations(stored))
    }

    @Test
    fun anImportedSkinPhotoIsSavedAndReplacesThatDaysEntry() {
        val photo = File(context.cacheDir, "picked.jpg").also { it.writeBytes(byteArrayOf(1, 2, 3)) }
        val loading = mutableStateOf(true)
        // Clearing the cached journal makes the next load read from storage.
        SkinStorage.skinsState.value = null
        runBlocking {
            SkinImportAction(context, "2026-12-01", null, null, photo, loading).run()
            SkinImportAction(context, "2026-12-03", null, 5, photo, loading).run()
            val tagged = DiaryEntry("2026-12-01", "", setOf("Oily"), null)
            // A third import on the first day, now with a tag and cycle day 2, replaces that day's
            // entry instead of adding a second one.
            SkinImportAction(context, "2026-12-01", tagged, 2, photo, loading).run()
        }
        // The loading flag is switched off once the imports finish.
        assertFalse(loading.value)
        // Read back from the stored journal, not the cache.
        SkinStorage.skinsState.value = null
        val skins = SkinStorage.loadSkins(context).map { it as DiaryEntry }
        // Entries come back later day first, and there are two, not three.
        assertEquals(listOf("2026-12-03", "2026-12-01"), skins.map { it.date })
        // The first day's null cycle day was replaced by the 2 from the later import.
        assertEquals(listOf(5, 2), skins.map { it.cycleDay })
        assertEquals(setOf("Oily"), skins[1].tags)
        // The photo is saved in the skin directory under a file name built from the entry's day.
        assertTrue(File(SkinStorage.getSkinDirectory(context), "skin_2026-12-01.jpg").exists())
        // The journal's cache outlives this test's files.
        SkinStorage.skinsState.value = null
    }

    @Test
    fun theCoachVoiceLoadsTheNewestDownloadedPackAndOfflineWithoutOneTheWalkGoesOnWithoutVoice() {
        val offline = AudioFeedbackPlayer(context)
        // Waiting on the init job makes the state final before it is read.
        runBlocking { offline.initJob.join() }
        // With no pack on disk and no server, the player ends with no voice and no audio source.
        assertEquals(VoiceState.NO_VOICE, offline.state.value)
        assertNull(offline.audioSource)

        writePack("af_heart", "coach_cues.000000000000", 1L)
        // Only this second pack has offset 2, so the assertion below shows which pack was chosen.
        writePack("af_heart", "coach_cues.0123456789ab", 2L)
        // Another version whose name starts with this one's is not this version's pack.
        writePack("af_heart", "coach_cues2.ffffffffffff", 3L)
        val player = AudioFeedbackPlayer(context)
        runBlocking { player.initJob.join() }
        assertEquals(VoiceState.READY, player.state.value)
        // An offset of 3 would show that the coach_cues2 file was matched by its name prefix.
        assertEquals(2L, player.audioSource?.findClip("Go")?.offset)
    }

    @Test
    fun spanishReadersGetTheSpanishVoiceExceptWithAnEnglishBibleOrTheOnyxVoice() {
        writePack("es_heart", "coach_cues.0123456789ab", 4L)
        // The language is a global, so it is reset in `finally` for the other tests.
        LanguageManager.currentLanguage = "es"
        try {
            val pack = runBlocking { VoiceManager.getOrDownloadPack(context, "af_heart", "coach_cues") }
            // The default voice request resolves to the Spanish voice, whose local pack (offset 4)
            // is loaded.
            assertEquals("es_heart", pack?.voiceId)
            assertEquals(4L, pack?.findClip("Go")?.offset)
            // With this Bible id, the English voice is kept even in Spanish; the onyx voice is
            // kept as well.
            assertEquals("af_heart", VoiceManager.resolveVoiceId("af_heart", "bkjv_john"))
            assertEquals("am_onyx", VoiceManager.resolveVoiceId("am_onyx", "rv60"))
        } finally {
            LanguageManager.currentLanguage = "en"
        }
        // Once the language is English again, a voice id is returned unchanged.
        assertEquals("am_michael", VoiceManager.resolveVoiceId("am_michael", "rv60"))
    }

    @Test
    fun offlineTheSavedVoiceIndexNamesTheVoicesOfferedAndAFailedDownloadLeavesNoPack() {
        val index = File(context.filesDir, "voice/index.json").also { it.parentFile!!.mkdirs() }
        // The saved index lists one voice with one coach pack; no server answers, so its download
        // cannot complete.
        index.writeText(
            """{"voices":{"am_michael":{"packs":{"coach_cues":{"file":"coach_cues.0123456789ab.pack","json":"coach_cues.0123456789ab.json","bytes":10,"sha256":""}}}}}"""
        )
        val pack = runBlocking { VoiceManager.getOrDownloadPack(context, "am_michael", "coach_cues") }
        assertNull(pack)
        // The offered voices come from the saved index even offline.
        assertEquals(listOf("am_michael"), VoiceManager.getAvailableVoices().map { it.id })
        // The voice folder exists but holds no files; `list()!!` would throw if the folder had not
        // been made.
        assertEquals(emptyList<String>(), File(context.filesDir, "voice/am_michael").list()!!.toList())
    }

    /** A LiveKit room or event part built without its injected engine; the collector reads none of its fields. */
    private fun <T> bare(type: Class<T>): T {
        // `sun.misc.Unsafe` is reached by reflection through its `theUnsafe` field.
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // `allocateInstance` creates an object without running any constructor, so all its fields
        // hold default values.
        return type.cast(unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @Test
    fun roomEventsChangeOnlyTheCurrentRoomAndTheDisconnectReasonPicksTheNotice() {
        RoomManager.init(context)
        RoomManager.userLeft = false
        val room = bare(Room::class.java)
        // A collector handles events only for the room it was built with.
        val collector = RoomEventCollector(room, 0)
        RoomManager.roomSession = room
        RoomManager.uiState.value = LiveRoomState(status = 2, roomId = "r1", roomTitle = "Evening")
        runBlocking {
            // Events from a collector whose room is not the current session change nothing, so the
            // status stays 2.
            RoomEventCollector(bare(Room::class.java), 0).emit(RoomEvent.Reconnected(room))
            assertEquals(2, RoomManager.uiState.value.status)
            collector.emit(RoomEvent.Reconnected(room))
            // A reconnect of the current room moves the status to 4.
            assertEquals(4, RoomManager.uiState.value.status)
            // The user's own leaving closes nothing here.
            collector.emit(RoomEvent.Disconnected(room, null, DisconnectReason.CLIENT_INITIATED))
            assertEquals(4, RoomManager.uiState.value.status)
            collector.emit(RoomEvent.Disconnected(room, null, DisconnectReason.SIGNAL_CLOSE))
            // A closed signal sets a lost-connection notice but keeps the room id.
            assertEquals("The connection to the room was lost.", RoomManager.uiState.value.notice)
            assertEquals("r1", RoomManager.uiState.value.roomId)

            // The session and state are set again, because the previous disconnect may have
            // changed them.
            RoomManager.roomSession = room
            RoomManager.uiState.value = LiveRoomState(status = 4, roomId = "r1")
            collector.emit(RoomEvent.Disconnected(room, null, DisconnectReason.PARTICIPANT_REMOVED))
            assertEquals("The host removed you from this room.", RoomManager.uiState.value.notice)
            // Removal by the host clears the room id, unlike the signal close above.
            assertNull(RoomManager.uiState.value.roomId)
        }
    }

    @Test
    fun fullStudyListsDropTheOldestForANewMessage() {
        UiStateStore.state.value = HandCounts()
        (1..201).forEach { UiStateStore.addToHistory(Message2(0L, "c$it", "u", "U", "hi"), true) }
        (1..102).forEach { UiStateStore.addToList(it % 2 == 0, Message2(0L, "q$it", "u", "U", "hi"), true) }
        val s = UiStateStore.state.value
        assertEquals(listOf("c2", "c201", "q102", "q101"), listOf(s.history.first().id, s.history.last().id, s.primary.last().id, s.secondary.last().id))
        // The shared state is reset for the tests that follow.
        UiStateStore.state.value = HandCounts()
    }

    @Test
    fun studyChatIsKeptAtMostEveryHalfSecondPerSenderAndWhileChatIsOffOnlyFromTheHostAndTheHostsFocusedVerseReachesMembers() {
        val room = bare(Room::class.java)
        val collector = RoomEventCollector(room, 0)
        RoomManager.roomSession = room
        // The room info names "host" as the host uid; the other values are passed as they stand.
        val info = Bar("r1", "Study", RoomType.TALK, 1, "host", "Host", emptyList(), emptyList(), false, false, 0L, 0L, 3, 0L, "")
        val configBefore = UiStateStore.configSupplier
        val loggerBefore = UiStateStore.logger
        // The current user is "me", and display names are built as "Name " plus the uid.
        UiStateStore.configSupplier = { NavTarget("me", info, { uid: String -> "Name $uid" }) }
        UiStateStore.state.value = HandCounts()
        UiStateStore.cache.clear()
        // RemoteParticipant needs track factories; these throw if a track is ever created, which
        // the study messages must not do.
        val audioTracks = object : RemoteAudioTrack.Factory {
            override fun create(name: String, rtcTrack: livekit.org.webrtc.AudioTrack, receiver: livekit.org.webrtc.RtpReceiver) = error("no tracks")
        }
        val videoTracks = object : RemoteVideoTrack.Factory {
            override fun create(name: String, rtcTrack: livekit.org.webrtc.VideoTrack, autoManageVideo: Boolean, receiver: livekit.org.webrtc.RtpReceiver) = error("no tracks")
        }
        fun member(uid: String) = RemoteParticipant(
            Participant.Sid("PA_$uid"), Participant.Identity(uid), bare(SignalClient::class.java),
            Dispatchers.Unconfined, Dispatchers.Unconfined, audioTracks, videoTracks,
        )
        val ann = member("ann")
        val host = member("host")
        // Each study message arrives as data on the "hs-study" topic from the given participant.
        fun study(from: RemoteParticipant, json: String) = runBlocking {
            collector.emit(RoomEvent.DataReceived(room, json.toByteArray(), from, "hs-study"))
        }
        try {
            study(ann, """{"t":"chat","i":"a1","x":"hello"}""")
            // A second message from the same sender within half a second is not kept.
            study(ann, """{"t":"chat","i":"a2","x":"again"}""")
            // The user's own message echoed back is not added.
            study(member("me"), """{"t":"chat","i":"m1","x":"echo"}""")
            // The host turns chat off.
            study(host, """{"t":"coff","o":true}""")
            // Sleeping 600 ms takes the sender past the half-second window, so only the chat-off
            // rule can drop a3.
            Thread.sleep(600)
            study(ann, """{"t":"chat","i":"a3","x":"while off"}""")
            study(host, """{"t":"chat","i":"h1","x":"welcome"}""")
            // Only ann's first message and the host's message remain.
            assertEquals(listOf("a1", "h1"), UiStateStore.state.value.history.map { it.id })
            assertEquals("Name ann", UiStateStore.state.value.history.first().name)

            // The leader's focused verse reaches the members with the passage.
            var sent = ByteArray(0)
            // The logger is replaced to capture the bytes the host's side sends.
            UiStateStore.logger = object : TwoArgSuspendFunction { override fun invoke(first: Any?, second: Any?): Any? { sent = first as ByteArray; return Unit } }
            UiStateStore.configSupplier = { NavTarget("host", info, { uid: String -> "Name $uid" }) }
            UiStateStore.state.value = HandCounts(passage = Passage(42, 3, 16, 18, 0, "John"))
            // Acting as host with a passage loaded, focusing a verse sends it out through the
            // logger.
            SheetStateSource.setFocusedVerse(17, "For God sent not his Son ...")
            UiStateStore.configSupplier = { NavTarget("me", info, { uid: String -> "Name $uid" }) }
            UiStateStore.state.value = HandCounts()
            // Back as a member with cleared state, the captured bytes are replayed as a message
            // from the host.
            study(host, String(sent))
            // The member's passage now carries the focused verse, 17, in place of 0.
            assertEquals(Passage(42, 3, 16, 18, 17, "John"), UiStateStore.state.value.passage)
        } finally {
            UiStateStore.logger = loggerBefore
            UiStateStore.configSupplier = configBefore
            RoomManager.roomSession = null
        }
    }
}
