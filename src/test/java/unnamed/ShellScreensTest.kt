package unnamed

import android.content.Intent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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
        // The device's AndroidKeyStore, which seals the backup code on the phone.
        java.security.Security.addProvider(TestKeyStoreProvider())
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
        case("onboarding's save gives the welcome gift and sets the daily reminder") {
            val alarms = org.robolectric.Shadows.shadowOf(context.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
            state().rewardEvent?.title == "Welcome gift: +1 Streak Shield \uD83D\uDEE1\uFE0F" && alarms.any {
                org.robolectric.Shadows.shadowOf(it.operation).savedIntent.action == "com.alvalio.app.alarm.FAITH"
            }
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
        case("backup on keeps a sealed code and shows it") {
            open("backup")
            val on = { CloudBackup.state.value.cloudOn }
            shows(listOf("Backup & restore")) && !on() && toggle(root()) &&
                run { repeat(30) { if (!on()) { Thread.sleep(100); idle() } }; on() } && CloudBackup.getCode(context)?.length == 24 &&
                shows(listOf(BackupCrypto.formatInGroups(CloudBackup.getCode(context)!!)))
        }
        // The username rule's pattern is not in the source (AppAccount.usernamePattern is empty), so no username passes it.
        case("a sign-in is checked and refused") {
            open("profile")
            shows(listOf("Have an account? Sign in")) && press(root(), "Have an account? Sign in") && shows(listOf("Create account")) &&
                type(root(), "Username", "walker7") && type(root(), "Password", "long enough pass 42") && press(root(), "Sign in") &&
                shows(listOf("That username or password isn't right.")) && !AccountVault.state.value.signedIn
        }
        case("account opens as a route") {
            open("account")
            shows(listOf("Create account"))
        }
        case("the men's check-in keeps today's energy") {
            open("mens_health")
            val today = java.time.LocalDate.now().toString()
            shows(listOf("Check in daily to log how you feel.")) && press(root(), "4") &&
                run { repeat(30) { if (state().bodyEnergyToday(today)?.energy != 4) { Thread.sleep(100); idle() } }; state().bodyEnergyToday(today)?.energy == 4 }
        }
        java.security.Security.removeProvider("AndroidKeyStore")
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}

/** Flips the first switch under [view]; false when none is there. */
private fun toggle(view: android.view.View): Boolean = when (view) {
    is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { SemanticsProperties.ToggleableState in it.config }
        ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } == true
    is android.view.ViewGroup -> (0 until view.childCount).any { toggle(view.getChildAt(it)) }
    else -> false
}
