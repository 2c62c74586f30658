/*
 * Runs the app's jobs that call its own web services, each test starting MainActivity at a route
 * and waiting for sign-in. Methods run in name order, so the screen test, whose name starts with
 * `appUpdate`, runs first. The other tests call app code through `io` and check either the
 * returned result or what the server recorded in `webservices.Services`.
 */
package unnamed

import android.content.Intent
import com.alvalio.app.MainActivity
import com.alvalio.app.data.PrefKeys
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The app's jobs that need its own web services, run against the stand-in server (stubs/webservices). */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the screens first (appUpdate...)
class WebServicesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the app as the start command does (onboarding finished through its button), opened at [route]; waits for the sign-in. */
    private fun start(route: String): ActivityController<MainActivity> {
        webservices.WebServices.start()
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        // The `open_route` extra chooses the first screen shown.
        val intent = Intent(context, MainActivity::class.java).putExtra("open_route", route)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        // Pressing Get Started finishes onboarding, as a user would.
        press(controller.get().window.decorView, "Get Started")
        idle()
        // The test waits up to about 10 s for a signed-in user.
        repeat(100) { if (FirebaseAuth.getInstance().currentUser == null) { Thread.sleep(100); idle() } }
        return controller
    }

    /** Opens [route] in the started app and waits up to 10 s for [text] on the screen; gives the texts shown. */
    private fun show(controller: ActivityController<MainActivity>, route: String, text: String): List<String> {
        // `newIntent` delivers a new route to the already running activity.
        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route))
        idle()
        var shown = texts(controller.get().window.decorView)
        // The screen is polled up to 100 times, 100 ms apart, reading its texts again each time.
        repeat(100) { if (shown.none { text in it }) { Thread.sleep(100); idle(); shown = texts(controller.get().window.decorView) } }
        return shown
    }

    /** The screens' jobs in one app: later apps of a process keep the first one's DataStores, so only the first navigates. */
    @Test
    fun appUpdateReportsTheServedVersionAndAncientListsTheServedBooks() {
        val controller = start("app_update")
        val update = show(controller, "app_update", "You're up to date")
        // The shown texts are the failure message, so a failing run reports what was on screen.
        assertTrue(update.toString(), update.any { it.startsWith("You have the latest version") })
        val ancient = show(controller, "ancient", "1 Enoch")
        assertTrue(ancient.toString(), "1 Esdras" in ancient)
    }

    @Test
    fun voicePackDownloadsAndLoads() {
        start("coach")
        val pack = io { VoiceManager.getOrDownloadPack(context, "af_heart", "coach_cues") }
        assertNotNull(pack)
        assertNotNull(pack!!.findClip("Well done."))
    }

    @Test
    fun libraryListLoads() {
        start("music")
        val hymns = io { LibraryRepository.loadLibrary(context, "hymn", true) }
        // The titles must come back in the served order.
        assertEquals(listOf("Amazing Grace", "Abide with Me", "Joy to the World", "Joyful, Joyful, We Adore Thee"), hymns.map { it.title })
    }

    @Test
    fun safetyCircleReachesTheServerAndIsReadBack() {
        start("safety")
        val created = io { SafetySharing.createCircle() } as OkResult
        val circleId = created.fields["circleId"].toString()
        // The server must hold the new circle under the returned id.
        assertTrue(webservices.Services.circles.containsKey(circleId))
        val invite = io { SafetySharing.requestInvite() } as OkResult
        val joined = io { SafetySharing.joinCircle(invite.fields["code"].toString()) } as OkResult
        // Joining with the invite's code returns the same circle id.
        assertEquals(circleId, joined.fields["circleId"])
    }

    @Test
    fun redeemCodeIsRefusedAndThePlanStaysFree() {
        val activity = start("pricing").get()
        // A 404 answer arrives as an Ok result carrying that status, not as a failure.
        val checked = io { BackendClient.validateCode("ABCD-1234") }.getOrThrow() as BackendResult.Ok
        assertEquals(404, checked.status)
        activity.vm.redeemLicenseKey("ABCD-1234") // the pricing screen's license-key dialog
        // The test polls for up to about 10 s until redeeming finishes.
        repeat(100) { if (activity.vm.uiState.value.licenseRedeeming) { Thread.sleep(100); idle() } }
        assertEquals("That code doesn't look right — double-check and try again.", activity.vm.uiState.value.licenseRedeemMessage)
        // The premium flag must be absent or false.
        assertTrue(io { activity.vm.dataStore.data.first()[PrefKeys.IS_PREMIUM] } != true)
    }

    @Test
    fun billingSyncAnswersUnpaid() {
        start("pricing")
        // Syncing a monthly purchase is answered with the SyncRejected result.
        assertEquals(SyncRejected, io { KeyManagerFactory(0).syncPurchases(listOf("premium_monthly" to "token")) })
    }

    @Test
    fun duelSeekingReachesTheServer() {
        start("duels")
        io { DuelSeekingPoster().post() }
        // Posting records exactly one seeker on the server.
        assertEquals(1, webservices.Services.duelSeekers.size)
    }

    @Test
    fun trainerMediaAndItsPictureLoad() {
        start("coach")
        io { fetchTrainerMedia(context, true) }
        // Fetched trainer media are read from the shared state as a map keyed by clip name.
        val clip = (SharedState.stateFlow.value as Map<*, *>)["wake_stretch"] as TrainerClip
        assertNotNull(io { loadFileBitmap(context, clip.photoUrl) })
        assertNotNull(io { loadFileBitmap(context, WorkoutCatalog.imageUrl("SQUAT", Gender.MALE)) })
    }

    @Test
    fun mapTileLoads() {
        start("walk")
        // A tile at zoom level 12 with the given x and y.
        val tile = TileCoord(12, 2048, 1361)
        io { TileCache.loadTile(context, tile) }
        // After loading, the tile is found in the cache.
        assertNotNull(TileCache.getCachedTile(tile))
    }

    @Test
    fun babyArtLoads() {
        start("baby")
        val art = io { loadBabyArt(context, 20, Shade.MEDIUM) }
        assertEquals(20, art!!.week)
        // Week 20 art loads with eight bitmaps.
        assertEquals(8, art.bitmaps.size)
    }
}
