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
import org.robolectric.shadows.ShadowDialog

/**
 * Pieces that only the running app's joins start, each checked through the running app, from one
 * started app (the app's singletons stay bound to the first Application of the process).
 */
@RunWith(RobolectricTestRunner::class)
class JoinsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun joinedPiecesRunInTheApp() {
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        press(controller.get().window.decorView, "Get Started")
        // onboarding is done once its screen has gone (the profile is saved off the main thread)
        repeat(50) { if ("Get Started" in texts(controller.get().window.decorView)) { idle(); Thread.sleep(100) } }
        val open = { route: String -> controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route)); idle() }
        // the window of the sheet on show, if any
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        val failures = mutableListOf<String>()
        fun case(name: String, check: () -> Boolean) {
            runCatching(check).fold({ if (!it) failures += name }, { failures += "$name: $it" })
        }

        case("a screen's explainer shows on its first visit after onboarding, closes, and stays closed on the next") {
            open("cycle")
            val first = sheet()?.let { "Why it helps" in texts(it) && press(it, "Got it") } == true
            idle()
            val closed = sheet() == null
            open("how_it_works"); open("cycle")
            first && closed && sheet() == null
        }
        case("a sheet left open goes with its screen") {
            open("trends")
            val up = sheet() != null
            open("how_it_works")
            up && sheet() == null
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
