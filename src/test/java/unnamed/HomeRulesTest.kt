/*
 * Tests the home route's cards, first each card alone in a bare ComponentActivity through show(),
 * then the whole home route in MainActivity. The card tests set the SharedPreferences and
 * in-memory state a card reads, render it, press by visible text, and check what it stores and
 * shows next. Every show() builds a new activity, so a check after a press reads the card freshly
 * composed from what the press stored.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.alvalio.app.MainActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The home route's cards, and the rules of the sermon, store-switch and rhythm cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        idle()
        return activity
    }

    @Test
    fun sermonCardAsksLastWeeksStepBeforeTheReflectionAndAnAnswerMovesOn() {
        val sermon = SermonNotifier.current(SermonNotifier.instance, context)
        // The stored step comes from a different sermon and is dated 8 days ago, so the card
        // treats it as last week's step.
        context.getSharedPreferences("sermon_reflection", 0).edit().putString("step", "Call Sam").putString("stepTitle", "Pray")
            .putString("stepSermon", "other").putString("stepDay", LocalDate.now().minusDays(8).toString()).commit()
        // Two plays this week make the reflection due.
        HabitNudges.entriesState.value = List(2) { LogEntry(System.currentTimeMillis() - it * 60_000L, "play:" + sermon.id) }
        val state = initialAppState()
        // The step question shows first, and the reflection prompt is held back until the question
        // is answered.
        val first = texts(show { SermonReflectionCard(state, {}, {}) }.window.decorView)
        assertTrue(first.toString(), "You said you'd: Call Sam" in first && "✍️ Let it sink in" !in first)
        val activity = show { SermonReflectionCard(state, {}, {}) }
        press(activity.window.decorView, "Not yet")
        idle()
        assertTrue(context.getSharedPreferences("sermon_reflection", 0).getBoolean("stepAsked", false))
        val next = texts(show { SermonReflectionCard(state, {}, {}) }.window.decorView)
        assertTrue(next.toString(), "✍️ Let it sink in" in next && "From last week's sermon" !in next)
        // entriesState is shared in memory, so it is emptied for later tests.
        HabitNudges.entriesState.value = emptyList<LogEntry>()
    }

    @Test
    fun storeSwitchNoticeStaysClosedOnceDismissed() {
        val activity = show { SwitchToPlayCard {} }
        assertTrue("Moving to the Play Store?" in texts(activity.window.decorView))
        press(activity.window.decorView, "Dismiss")
        idle()
        assertTrue(context.getSharedPreferences("hs_home", 0).getBoolean("switchPlayNotice", false))
        // The dismissal is kept in hs_home, so a freshly composed card no longer shows the notice.
        assertFalse("Moving to the Play Store?" in texts(show { SwitchToPlayCard {} }.window.decorView))
    }

    @Test
    fun rhythmCardStoresFaithAndPlanForThePlanner() {
        val wellness = initialAppState().copy(user = UserProfile(contentMode = JourneyMode.WELLNESS))
        show { RhythmSessionCard(wellness) {} }
        // Only showing the wellness card is enough to store faith as false and a premiumOk value.
        val prefs = context.getSharedPreferences("listen_planner", 0)
        // The planner reads faith as on while nothing is stored.
        assertEquals(listOf(false, true), listOf(prefs.getBoolean("faith", true), prefs.contains("premiumOk")))
    }
}

/** The home route opened in the started app, in a class of its own: the app's DataStores stay bound to the first Application of a JVM. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesRouteTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun homeShowsItsCardsAndATapOpensWhereItsKeySays() {
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        var shown = texts(controller.get().window.decorView)
        // onboarding saves the profile off the main thread; a busy machine gets up to 15 s
        repeat(150) {
            if ("This week" !in shown) {
                // Get Started is pressed at most once every 20 passes, about 2 s, while it still
                // shows.
                if ("Get Started" in shown && it % 20 == 0) press(controller.get().window.decorView, "Get Started")
                Thread.sleep(100); idle(); shown = texts(controller.get().window.decorView)
            }
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("TODAY'S HARMONY", "How are you feeling?", "Quick Access", "This week", "Call or text 988")))
        // "week" is no route: it opens the weekly report.
        press(controller.get().window.decorView, "This week")
        idle()
        var now = texts(controller.get().window.decorView)
        // The weekly report gets the same 15 s, and the home cards must be gone once it shows.
        repeat(150) { if ("📋 YOUR WEEK" !in now) { Thread.sleep(100); idle(); now = texts(controller.get().window.decorView) } }
        assertTrue(now.toString(), "📋 YOUR WEEK" in now && "How are you feeling?" !in now)
    }
}
