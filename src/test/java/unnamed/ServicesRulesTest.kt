/*
 * Drives the app's alarm, live-room and audio services, its wake activity and its DNS name
 * classifier under Robolectric, judging each by what lands in the shadow notification and alarm
 * managers, the shared state objects and the started or stopped components. The services run
 * through Robolectric controllers, and each later startCommand call carries a new intent action to
 * the same instance with a rising start id. Time-based rules are checked by moving the main
 * looper's clock with passTime. Work a service hands to another thread, such as store writes, is
 * awaited with waitFor. The tests share singletons such as WakeAlarmService's state flow,
 * RoomManager and PlaybackController, so each test sets the state it relies on first.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import com.alvalio.app.audio.SanctuaryPlaybackService
import com.alvalio.app.audio.WakeAlarmService
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.live.LiveRoomService
import com.alvalio.app.ui.WakeAlarmActivity
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf

/** Rules of the foreground services and of the DNS names the blocker stops. */
@RunWith(RobolectricTestRunner::class)
class ServicesRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the shadow is fetched again on each use and always reflects the current
     * NotificationManager.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * Also a getter: each read returns the current scheduled alarms, so the check after Stop sees
     * the cancellation rather than an old list.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * A missing title gives the string "null" (Kotlin's toString on a null value), so a failed
     * lookup shows up as a mismatched string rather than as an exception.
     */
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    private fun Notification.actionTitles() = actions.orEmpty().map { it.title.toString() }
    /**
     * Blocks the test thread on the store read; a null result means no snooze is recorded.
     */
    private fun snoozeUntil() = runBlocking { AlarmSettingsStore.loadSnoozeUntil(context) }

    /** Runs the main looper's due work, giving background work (store reads) real time, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of 25 ms, about 5 s of real time; on timeout it returns quietly and the
        // following assertion reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * idleFor moves the looper's clock forward and runs every post that falls due inside that
     * span, which is how the fade and sleep-timer deadlines are reached.
     */
    private fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun wakeAlarmRingsWithTheStoredSettingsAndSnoozeRingsAgainAfterItsMinutes() {
        // The settings are written before the service starts so that its first read picks them up:
        // wellness mode, the rotating style and a 12-minute snooze.
        runBlocking {
            DataStores.getDataStore(context, "alvalio_prefs").edit {
                it[PrefKeys.CONTENT_MODE] = "WELLNESS"
                it[AlarmSettingsStore.wakeAlarmStyleKey] = "ROTATE"
                it[AlarmSettingsStore.wakeAlarmSnoozeMinKey] = 12
            }
        }
        val intent = Intent(context, WakeAlarmService::class.java)
        val controller = Robolectric.buildService(WakeAlarmService::class.java, intent).create().startCommand(0, 1)
        // The ring state is published after an asynchronous settings read, so the test polls for
        // it instead of reading it straight away.
        waitFor { WakeAlarmService.alarmStateFlow.value != null }
        val state = WakeAlarmService.alarmStateFlow.value!!
        // Wellness is gentle; "Surprise me" becomes the day's style of the gentle rotation.
        assertTrue(state.gentle)
        // Math.floorMod(epochDay(), 2) is always 0 or 1, so the expected style is one of the first
        // two entries of alternateTypes, chosen by the parity of epochDay().
        assertEquals(MessageCatalog.alternateTypes[Math.floorMod(epochDay(), 2)], state.style)
        // The ring's notification has id 1201 and shows the first of the state's messages as its
        // text.
        assertEquals(state.messages.first(), notifications.getNotification(1201).text())
        // Snooze rings again after the stored minutes and ends this ring.
        val before = System.currentTimeMillis()
        controller.withIntent(Intent(intent).setAction(WakeAlarmService.ACTION_SNOOZE)).startCommand(0, 2)
        assertEquals(1, alarms.size)
        val wakeAt = alarms[0].triggerAtTime
        // The trigger must fall between 12 minutes after the time taken before the snooze and 12
        // minutes after now, for example 720,000 ms past before at the earliest, which allows for
        // whatever time the snooze call itself takes.
        assertTrue(wakeAt - before >= 12 * 60_000L && wakeAt - System.currentTimeMillis() <= 12 * 60_000L)
        assertEquals("com.alvalio.app.wake.SNOOZE_FIRE", shadowOf(alarms[0].operation).savedIntent.action)
        assertNull(WakeAlarmService.alarmStateFlow.value)
        assertNull(notifications.getNotification(1201))
        // The snooze stops the service itself; nextStoppedService takes the recorded stop from the
        // shadow application.
        assertEquals(WakeAlarmService::class.java.name, shadowOf(context).nextStoppedService?.component?.className)
        // The snooze time is saved off the main thread, so the check waits until it appears and
        // then expects it to equal the alarm's trigger time.
        waitFor { snoozeUntil() != null }
        assertEquals(wakeAt, snoozeUntil())
        // Stop cancels the pending snooze and forgets it.
        controller.withIntent(Intent(intent).setAction(WakeAlarmService.ACTION_STOP)).startCommand(0, 3)
        assertTrue(alarms.isEmpty())
        waitFor { snoozeUntil() == null }
        assertNull(snoozeUntil())
        controller.destroy()
    }

    @Test
    fun imUpOpensTheMainScreenOnTheAlarmsContentRoute() {
        fun wakeUp(): Intent {
            val controller = Robolectric.buildActivity(
                WakeAlarmActivity::class.java,
                Intent(context, WakeAlarmActivity::class.java).setAction("com.alvalio.app.wake.UP"),
            ).create()
            // The activity handles the wake-up action inside onCreate and finishes at once, so the
            // only result to check is the intent it starts.
            assertTrue(controller.get().isFinishing)
            // nextStartedActivity takes that intent off the shadow's queue, so each call to wakeUp
            // sees only its own start.
            return shadowOf(context).nextStartedActivity
        }
        // No alarm state counts as faith; a gentle (wellness) alarm opens morning light and is dismissed.
        assertEquals("faith", wakeUp().getStringExtra("open_route"))
        // The state is set directly through the mutable alarmState, and afterwards the read-only
        // flow is expected to be cleared once the activity handles it.
        WakeAlarmService.alarmState.value = AlarmUiState(WakeStyle.CALM, listOf("Breathe in."), -1, false, 9, true)
        assertEquals("morning_light", wakeUp().getStringExtra("open_route"))
        assertNull(WakeAlarmService.alarmStateFlow.value)
    }

    @Test
    fun liveRoomNotificationFollowsTitleAndMicAndLeaveLeavesTheRoom() {
        // A non-zero status is set before the service starts; the Leave action at the end is
        // expected to bring it back to 0.
        RoomManager.uiState.value = LiveRoomState(status = 4)
        val intent = Intent(context, LiveRoomService::class.java)
        // A 100-character title and mic = true go into the first start request, to test the title
        // limit and the mic text and action.
        val controller = Robolectric.buildService(LiveRoomService::class.java, Intent(intent).putExtra("title", "A".repeat(100)).putExtra("mic", true))
            .create().startCommand(0, 1)
        val service = controller.get()
        var n = shadowOf(service).lastForegroundNotification
        // The title is cut to 80 characters; the mic gives the text and the Mute action.
        assertEquals("A".repeat(80), n.title())
        assertEquals("Your mic is on", n.text())
        assertEquals(listOf("Leave", "Mute"), n.actionTitles())
        // A start without the mic extra turns it off; a blank title keeps the old one.
        controller.withIntent(Intent(intent).putExtra("title", " ")).startCommand(0, 2)
        n = shadowOf(service).lastForegroundNotification
        assertEquals("A".repeat(80), n.title())
        assertEquals("You're in a live room", n.text())
        assertEquals(listOf("Leave"), n.actionTitles())
        assertFalse(shadowOf(service).isStoppedBySelf)
        // The notification's Leave leaves the room, which stops the service.
        controller.withIntent(Intent(intent).setAction("com.alvalio.app.live.LEAVE")).startCommand(0, 3)
        assertEquals(0, RoomManager.uiStateFlow.value.status)
        assertEquals(LiveRoomService::class.java.name, shadowOf(context).nextStoppedService?.component?.className)
        controller.destroy()
    }

    /**
     * The player state is set before the service is created so that its first foreground
     * notification shows that title and playing state.
     */
    private fun startSanctuary() = run {
        PlaybackController._state.value = PlayerState(active = true, playing = true, sessionId = "psalm_23", title = "Psalm 23", segmentCount = 3)
        Robolectric.buildService(SanctuaryPlaybackService::class.java, Intent(context, SanctuaryPlaybackService::class.java)).create().startCommand(0, 1)
    }

    @Test
    fun audioSessionNotificationFollowsThePlayerAndItsActionsPauseAndStop() {
        val ended = ArrayList<List<Any>>()
        // Each call to the callback is recorded as a list, so the test can check the count and the
        // arguments the Stop action reports.
        PlaybackController.trackCallback = { slug, index, count, completed -> ended.add(listOf(slug, index, count, completed)) }
        val controller = startSanctuary()
        val service = controller.get()
        val n = shadowOf(service).lastForegroundNotification
        assertEquals("Psalm 23", n.title())
        assertEquals("Playing", n.text())
        assertEquals(listOf("Pause", "Stop"), n.actionTitles())
        // The content intent's open_route is "sanctuary/" followed by the session id, here
        // "psalm_23".
        assertEquals("sanctuary/psalm_23", shadowOf(n.contentIntent).savedIntent.getStringExtra("open_route"))
        val intent = Intent(context, SanctuaryPlaybackService::class.java)
        controller.withIntent(Intent(intent).setAction("com.alvalio.app.sanctuary.TOGGLE")).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        // After Toggle the notification is looked up by id 4107 in the NotificationManager, so the
        // updated notification is checked rather than the first foreground one.
        assertEquals("Paused", notifications.getNotification(4107).text())
        assertEquals(listOf("Play", "Stop"), notifications.getNotification(4107).actionTitles())
        assertFalse(shadowOf(service).isStoppedBySelf)
        // Stop reports the session as not completed, ends the service and removes its notification.
        controller.withIntent(Intent(intent).setAction("com.alvalio.app.sanctuary.STOP")).startCommand(0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        // Only one report is expected: session psalm_23 with 0 and the segment count of 3, and
        // completed set to false.
        assertEquals(listOf(listOf<Any>("psalm_23", 0, 3, false)), ended)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(notifications.getNotification(4107))
        controller.destroy()
        // PlaybackController outlives this test, so the callback is cleared to keep it out of
        // later tests.
        PlaybackController.trackCallback = null
    }

    @Test
    fun aCancelledFadeLeavesPlaybackAndTheSleepTimerStopsItWhenDue() {
        val controller = startSanctuary()
        // The clock doesn't move between calls, so the deadline is exactly 2 × 60,000 ms past the
        // current elapsedRealtime.
        PlaybackController.scheduleFadeOut(2)
        assertEquals(2, PlaybackController.stateFlow.value.fadeOutMinutes)
        assertEquals(SystemClock.elapsedRealtime() + 120_000L, PlaybackController.stateFlow.value.fadeOutAt)
        PlaybackController.scheduleFadeOut(0)
        assertEquals(0L, PlaybackController.stateFlow.value.fadeOutAt)
        // Running 121 s, past the cancelled 120 s deadline, shows that a fade cancelled with 0 no
        // longer stops playback.
        passTime(121)
        assertTrue(PlaybackController.stateFlow.value.active)
        PlaybackController.setSleepTimer(1)
        assertEquals(SystemClock.elapsedRealtime() + 60_000L, PlaybackController.stateFlow.value.sleepUntil)
        // After 59 of the timer's 60 s the player is still active; 2 more seconds (61 in total)
        // pass the deadline and end it.
        passTime(59)
        assertTrue(PlaybackController.stateFlow.value.active)
        passTime(2)
        assertFalse(PlaybackController.stateFlow.value.active)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
    }

    @Test
    fun blockedNamesFollowTheUsersListsThenSafeSearchThenTheCategoriesThatAreOn() {
        // category gives null unless classify returns a PacketRedirect; passes is true only when
        // classify returns a PacketDrop.
        fun category(settings: AppSettings, host: String) = (SafetyFilter.classify(settings, host) as? PacketRedirect)?.category
        fun passes(settings: AppSettings, host: String) = SafetyFilter.classify(settings, host) is PacketDrop
        // erome.com is on the block list and on the allow list, so the allow-list-first rule
        // decides it.
        val all = AppSettings(enabled = true, adult = true, gambling = true, safeSearch = false, dohBlocked = true,
            blockedSites = setOf("news.example", "erome.com"), allowedSites = setOf("erome.com"))
        // The name is trimmed, lower-cased and loses its final dot; a domain covers its subdomains.
        assertEquals(BlockCategory.ADULT, category(all, " WWW.PornHub.com. "))
        assertEquals(BlockCategory.CUSTOM, category(all, "a.news.example"))
        // The allow list comes first; the base allow list comes before the categories.
        assertTrue(passes(all, "www.erome.com"))
        // The adult category is on, yet this host is let through, which the assertion credits to
        // the base allow list being checked before the categories.
        assertTrue(passes(all, "porn.gstatic.com"))
        assertEquals(BlockCategory.ADULT, category(all, "my-hentai-site.net"))
        assertEquals(BlockCategory.ADULT, category(all, "example.xxx"))
        // With dohBlocked on, the resolver host dns.google falls in the LOOPHOLE category.
        assertEquals(BlockCategory.LOOPHOLE, category(all, "dns.google"))
        assertEquals(BlockCategory.GAMBLING, category(all, "www.draftkings.com"))
        assertEquals(BlockCategory.GAMBLING, category(all, "bestcasino.io"))
        // The copy turns off the adult, gambling and DoH rules but keeps the user's lists, so the
        // four hosts that these rules caught now pass.
        val none = all.copy(adult = false, gambling = false, dohBlocked = false)
        listOf("pornhub.com", "dns.google", "draftkings.com", "bestcasino.io").forEach { assertTrue(it, passes(none, it)) }
        // Safe search rewrites search hosts; YouTube's restricted host needs only its own setting.
        assertEquals("safe.duckduckgo.com", (SafetyFilter.classify(all.copy(safeSearch = true), "duckduckgo.com") as RewriteTarget).value)
        val youtube = all.copy(youtubeRestricted = true)
        // all has safeSearch off, so the rewrite to YouTube's restricted host comes from
        // youtubeRestricted alone.
        assertEquals("restrictmoderate.youtube.com", (SafetyFilter.classify(youtube, "m.youtube.com") as RewriteTarget).value)
        // With safe search still off, the same settings let duckduckgo.com through unchanged.
        assertTrue(passes(youtube, "duckduckgo.com"))
    }
}
