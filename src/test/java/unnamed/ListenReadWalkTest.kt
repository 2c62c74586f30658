package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.alvalio.app.audio.MusicPlaybackService
import com.alvalio.app.data.WalkForegroundService
import com.alvalio.app.data.PrefKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import android.app.Notification
import android.app.NotificationManager
import com.alvalio.app.audio.BibleListeningService
import android.content.Intent
import android.net.Uri
import java.net.URL
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The listening, reading and walking screens, each opened as the start command opens a route (the open_route extra
 * after onboarding) on a tall screen, so their lists compose whole, and then driven by their main action. One app
 * runs them all, because the app's singletons (its DataStores) stay bound to the first Application of the process;
 * each job is one short check below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ListenReadWalkTest {
    private lateinit var app: StartedApp

    private fun open(route: String) = app.open(route)

    /** Waits up to 5 s of real time for [text] to show. */
    private fun shows(text: String): Boolean = app.waits { text in it }.also { if (!it) println(texts(app.root())) }

    private fun press(label: String) = assertTrue(label, press(app.root(), label)).also { idle() }

    @Test
    fun listenReadWalkJobs() {
        webservices.WebServices.start()
        app = StartedApp()
        adventWalkOpensTodaysDoor()
        musicPlaysAHymn()
        programDayIsDone()
        homeShowsTheBibleWalksReadyChapters()
        prayerGardenGrowsAPrayer()
        liveWalkStartsAndEnds()
        bibleOpensAChapterAndSavesAHighlight()
        bibleChapterIsReadAloud()
        rewardsTradePointsForAShield()
        spatialSanctuaryBeginsAndEnds()
    }

    private fun adventWalkOpensTodaysDoor() {
        open("season/advent_2026")
        // today's door of the walk that starts on 2026-11-29; after its 26 days, the last door
        val door = minOf(ChronoUnit.DAYS.between(LocalDate.of(2026, 11, 29), LocalDate.now()) + 1, 26)
        assertTrue(shows("🎁 Door $door is waiting"))
        press("🎁 Door $door is waiting")
        // the door is kept; its verse and prayer come with the Faith plan
        assertTrue(shows("1 of 26 keepsakes collected"))
    }

    private fun musicPlaysAHymn() {
        val context = RuntimeEnvironment.getApplication()
        while (shadowOf(context).nextStartedService != null) Unit
        // the device fetches the hymn's audio from the web services (short silence) and its decoder plays it
        val url = "https://media.example/library/amazing_grace.mp3"
        assertTrue(URL(url).readBytes().isNotEmpty())
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        open("music")
        assertTrue(shows("Hymns"))
        press("Hymns")
        assertTrue(shows("Amazing Grace"))
        press("Amazing Grace")
        val start = shadowOf(context).nextStartedService
        assertEquals(MusicPlaybackService::class.java.name, start?.component?.className)
        val service = Robolectric.buildService(MusicPlaybackService::class.java, start).create().startCommand(0, 1)
        assertTrue(app.waits { PlaybackManager.stateFlow.value.run { isPlaying && !isLoading } })
        // its notification names the hymn; its Stop action ends the playing and the service
        assertEquals("Amazing Grace", shadowOf(service.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        service.withIntent(Intent(context, MusicPlaybackService::class.java).setAction("com.alvalio.app.music.STOP")).startCommand(0, 2)
        assertTrue(!PlaybackManager.stateFlow.value.isActive && shadowOf(service.get()).isStoppedBySelf)
    }

    private fun programDayIsDone() {
        val plan = WorkoutCatalog.programs.first()
        open("programs")
        assertTrue(app.waits { it == plan.title || it == plan.faithTitle })
        press(if (plan.faithTitle in texts(app.root())) plan.faithTitle else plan.title)
        assertTrue(shows("Start day 1"))
        press("Start day 1")
        assertTrue(shows("Day 1 · 1 / "))
        // each step skipped, the day is done and kept
        repeat(100) { if ("Skip" in texts(app.root())) press("Skip") }
        assertTrue(shows("Day 1 done!"))
        press("Done")
        assertTrue(shows("1 of ${plan.totalDays} days done"))
    }

    private fun homeShowsTheBibleWalksReadyChapters() {
        val vm = app.controller.get().vm
        // the walk started today, and 3,000 steps today walk through two chapters
        val today = StreakRewards.todayKey()
        runBlocking { vm.dataStore.edit { it[PrefKeys.BIBLE_WALK_START] = today; it[PrefKeys.LAST_STEP_DATE] = today; it[PrefKeys.TODAY_STEPS] = 3000 } }
        open("faith")
        press("Home")
        assertTrue(shows("2 chapters are ready to read"))
        assertTrue(shows("You walked into Genesis 1. Tap to read it now."))
        // the card opens the Bible reader (whose translation is not downloaded here)
        press("2 chapters are ready to read")
        assertTrue(shows("Read the Bible"))
    }

    private fun prayerGardenGrowsAPrayer() {
        app.controller.get().vm.addPrayer("Peace for my family")
        open("prayer_garden")
        assertTrue(shows("Sprout"))
        // praying it waters it: it grows a stage
        press("Peace for my family")
        assertTrue(shows("Growing"))
    }

    private fun liveWalkStartsAndEnds() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions("android.permission.ACTIVITY_RECOGNITION")
        while (shadowOf(context).nextStartedService != null) Unit
        open("walk_live")
        press("Start a walk")
        // the walk service is asked to record a walk; the host starts it as asked
        val record = shadowOf(context).nextStartedService
        assertEquals("com.alvalio.app.WALK_RECORD", record?.action)
        val service = Robolectric.buildService(WalkForegroundService::class.java, record).create().startCommand(0, 1).get()
        assertTrue(shows("Finish"))
        // ten minutes later
        service.session!!.elapsedMillis = 600_000L
        press("Finish")
        assertTrue(shows("Walk summary"))
    }

    private fun bibleOpensAChapterAndSavesAHighlight() {
        // The translations download from the network, which a test has not: the King James Version stands loaded,
        // John 3 holding its verse 16 as the memory verses give it.
        val jn316 = DateUtil.memoryVerses.first { it.id == "jn316" }.text
        BibleStore.cachedBible = BookIndex("KJV", "King James Version", listOf("John" to List(3) { c -> List(16) { v -> if (c == 2 && v == 15) jn316 else "…" } }), emptyMap<String, String>())
        open("bible?book=John&ch=2")
        assertTrue(shows("John 2"))
        press("Next ›")
        assertTrue(shows("John 3"))
        press("16 $jn316")
        open("bible_highlights")
        assertTrue(shows("John 3:16"))
    }

    private fun bibleChapterIsReadAloud() {
        val context = RuntimeEnvironment.getApplication()
        while (shadowOf(context).nextStartedService != null) Unit
        // the device's decoder plays each clip of the voice pack that the web services serve (John 3:16 in Grace's voice),
        // a minute long here, so the reading is still on its verse when the notification is read
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        BibleListeningController.start(context, "KJV", "John", "John", 3, 16, false)
        val start = shadowOf(context).nextStartedService
        assertEquals(BibleListeningService::class.java.name, start?.component?.className)
        val service = Robolectric.buildService(BibleListeningService::class.java, start).create().startCommand(0, 1)
        val posted = { shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(4109)?.extras }
        assertTrue(app.waits { posted()?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Verse 16 of 16" })
        assertEquals("John 3", posted()?.getCharSequence(Notification.EXTRA_TITLE)?.toString())
        // its Stop action ends the reading and the service
        service.withIntent(Intent(context, BibleListeningService::class.java).setAction("com.alvalio.app.bible.STOP")).startCommand(0, 2)
        assertTrue(!BibleListeningController.state.value.active && shadowOf(service.get()).isStoppedBySelf)
    }

    private fun rewardsTradePointsForAShield() {
        runBlocking { app.controller.get().vm.dataStore.edit { it[PrefKeys.REWARD_POINTS] = 300 } }
        open("rewards")
        assertTrue(shows("300 points"))
        val shields = app.controller.get().vm.uiState.value.streakShieldBalance
        press("⭐ Trade 250 points")
        assertTrue(shows("You have ${shields + 1} shield"))
        assertTrue(shows("50 points"))
    }

    private fun spatialSanctuaryBeginsAndEnds() {
        open("spatial_sanctuary")
        assertTrue(shows("Rain"))
        press("Begin")
        // the mix plays on its own thread until End
        assertTrue(AmbientMixer.playing.value && AmbientMixer.initialized)
        assertTrue(shows("End"))
        press("End")
        assertTrue(!AmbientMixer.playing.value && shows("Begin"))
    }
}
