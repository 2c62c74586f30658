package unnamed

import android.content.Intent
import com.alvalio.app.MainActivity
import com.alvalio.app.data.PrefKeys
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** The app's jobs that need its own web services, run against the stand-in server (stubs/webservices). */
@RunWith(RobolectricTestRunner::class)
class WebServicesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Opens [route] as the start command does and waits up to 10 s for [text] on the screen. */
    private fun open(route: String, text: String): List<String> = openApp(route, text).second

    /** Opens [route] and waits for [text], as [open]; also gives the activity, whose view model has signed in. */
    private fun openApp(route: String, text: String): Pair<MainActivity, List<String>> {
        webservices.WebServices.start()
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val intent = Intent(context, MainActivity::class.java).putExtra("open_route", route)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        press(controller.get().window.decorView, "Get Started")
        idle()
        controller.newIntent(Intent(intent))
        idle()
        var shown = texts(controller.get().window.decorView)
        // The route is asked for again every 2 s until it shows, as a user taps a link again.
        repeat(100) { i ->
            if (shown.none { text in it }) {
                if (i % 20 == 19) controller.newIntent(Intent(intent))
                Thread.sleep(100); idle(); shown = texts(controller.get().window.decorView)
            }
        }
        repeat(100) { if (FirebaseAuth.getInstance().currentUser == null) { Thread.sleep(100); idle() } }
        return controller.get() to shown
    }

    /** Runs [block] on an IO thread while the main looper runs, as the app's own calls run; up to 30 s. */
    private fun <T> io(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        repeat(300) { if (!job.isCompleted) { idle(); Thread.sleep(100) } }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return job.getCompleted()
    }

    @Test
    fun appUpdateReportsTheServedVersion() {
        val shown = open("app_update", "You're up to date")
        assertTrue(shown.toString(), shown.any { it.startsWith("You have the latest version") })
    }

    @Test
    fun ancientListsTheServedBooks() {
        val shown = open("ancient", "1 Enoch")
        assertTrue(shown.toString(), "1 Esdras" in shown)
    }

    @Test
    fun voicePackDownloadsAndLoads() {
        open("coach", "")
        val pack = io { VoiceManager.getOrDownloadPack(context, "af_heart", "coach_cues") }
        assertNotNull(pack)
        assertNotNull(pack!!.findClip("Well done."))
    }

    @Test
    fun libraryListLoads() {
        open("music", "")
        val hymns = io { LibraryRepository.loadLibrary(context, "hymn", true) }
        assertEquals(listOf("Amazing Grace", "Abide with Me", "Joy to the World", "Joyful, Joyful, We Adore Thee"), hymns.map { it.title })
    }

    @Test
    fun safetyCircleReachesTheServerAndIsReadBack() {
        open("safety", "")
        val created = io { SafetySharing.createCircle() } as OkResult
        val circleId = created.fields["circleId"].toString()
        assertTrue(webservices.Services.circles.containsKey(circleId))
        val invite = io { SafetySharing.requestInvite() } as OkResult
        val joined = io { SafetySharing.joinCircle(invite.fields["code"].toString()) } as OkResult
        assertEquals(circleId, joined.fields["circleId"])
    }

    @Test
    fun redeemCodeIsRefusedAndThePlanStaysFree() {
        val (activity, _) = openApp("pricing", "")
        val checked = io { BackendClient.validateCode("ABCD-1234") }.getOrThrow() as BackendResult.Ok
        assertEquals(404, checked.status)
        assertTrue(io { redeemLicenseCall("ABCD-1234") } !is RedeemSuccess)
        assertTrue(io { activity.vm.dataStore.data.first()[PrefKeys.IS_PREMIUM] } != true)
    }
}
