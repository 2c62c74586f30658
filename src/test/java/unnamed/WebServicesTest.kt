package unnamed

import android.content.Intent
import com.alvalio.app.MainActivity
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
    private fun open(route: String, text: String): List<String> {
        webservices.WebServices.start()
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val intent = Intent(context, MainActivity::class.java).putExtra("open_route", route)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        if (press(controller.get().window.decorView, "Get Started")) {
            idle()
            controller.newIntent(Intent(intent))
            idle()
        }
        var shown = texts(controller.get().window.decorView)
        repeat(100) { if (shown.none { text in it }) { Thread.sleep(100); idle(); shown = texts(controller.get().window.decorView) } }
        return shown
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
}
