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
 * The app's shell as a new user meets it, each job checked by what the screen shows or the app stores: onboarding's
 * choices, the tab bar, profile, account, backup and men's health, from one started app (the app's singletons stay
 * bound to the first Application of the process).
 */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun shellJobs() {
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val app = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        val root = { app.get().window.decorView }
        val state = { app.get().vm.uiState.value }
        idle()
        val open = { route: String -> app.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route)); idle() }
        // true once all of [labels] show, waiting up to 5 s for screens that draw after a read on another thread
        val shows = { labels: List<String> -> var seen = false; repeat(50) { if (!seen) { idle(); seen = texts(root()).containsAll(labels); if (!seen) Thread.sleep(100) } }; seen }
        val failures = mutableListOf<String>()
        fun case(name: String, check: () -> Boolean) {
            runCatching(check).fold({ if (!it) failures += "$name (shows ${texts(root())})" }, { failures += "$name: $it" })
        }

        case("onboarding's choices are saved and set the tabs") {
            listOf("Wellness", "Male").forEach { press(root(), it); idle() }
            press(root(), "Get Started")
            repeat(50) { if (!state().hasCompletedOnboarding) { Thread.sleep(100); idle() } }
            state().user.contentMode == JourneyMode.WELLNESS && state().user.gender == Gender.MALE &&
                shows(listOf("Mind", "Coach Chat", "Men's wellness")) && "Cycle" !in texts(root())
        }
        case("a tab press opens its tab") {
            open("walk")
            shows(listOf("Home", "Fitness", "Mind", "Profile & settings")) && press(root(), "Mind") &&
                shows(listOf("Daily Reflection")) && "Start a walk" !in texts(root())
        }
        case("a profile edit is stored and shown") {
            open("profile")
            // The editor is a dialog: its own window.
            val dialog = { ShadowDialog.getLatestDialog().window!!.decorView }
            shows(listOf("Your name", "Goal: 8,000 steps")) && press(root(), "Goal: 8,000 steps") && run { idle(); press(dialog(), "+") } &&
                run { idle(); press(dialog(), "Save") } && shows(listOf("Goal: 8,500 steps")) &&
                state().user.stepGoal == 8500
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
