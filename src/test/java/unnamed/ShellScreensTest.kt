package unnamed

import android.content.Intent
import com.alvalio.app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The app's shell as the start command opens it: the tab bar, onboarding, profile, account, backup and men's health. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the app, finishes onboarding through Get Started and opens [route]. */
    private fun open(route: String): ActivityController<MainActivity> {
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        press(controller.get().window.decorView, "Get Started")
        idle()
        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route))
        idle()
        return controller
    }

    private fun shown(controller: ActivityController<MainActivity>) = texts(controller.get().window.decorView)

    @Test
    fun tabBarOpensTheTabPressed() {
        val app = open("walk")
        assertTrue(shown(app).containsAll(listOf("Home", "Fitness", "Faith", "Bible Journeys", "Faith Chat", "Profile & settings")))
        assertTrue(press(app.get().window.decorView, "Bible Journeys"))
        idle()
        assertTrue("Bible Journeys" in shown(app) && "Start a walk" !in shown(app))
    }
}
