/*
 * Starts MainActivity under Robolectric, opens the plans route with an intent and walks the
 * paywall through Compose presses. Every press is followed by idle() so the UI can settle. Checks
 * read the screen's texts and the view model's uiState. Neither the free week nor a paid tier
 * succeeds here, so the test confirms each failure message, that the user stays on plan level 0,
 * and that Close hides the paywall. pressDescribed walks the view tree into each Compose root and
 * fires the click action of the first merged semantics node whose content description contains the
 * label.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alvalio.app.MainActivity
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** The plans paywall that the plans presses open, in the started app (a class of its own: the app's DataStores stay bound to the first Application). */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Runs the click action of the node described as [label] (an icon button); false when none is. */
    private fun pressDescribed(view: View, label: String): Boolean = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) && SemanticsActions.OnClick in node.config
        }?.let { it.config[SemanticsActions.OnClick].action?.invoke() } == true
        is ViewGroup -> (0 until view.childCount).any { pressDescribed(view.getChildAt(it), label) }
        else -> false
    }

    @Test
    fun plansPressShowsThePaywallWhereAChoiceLeavesTheUserUnpaidAndCloseHidesIt() {
        initWorkManager(context)
        // Frames are then driven by the test's idle() calls rather than running on their own.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        finishOnboarding(controller.get())
        // The open_route extra "pricing" sends the running activity to the plans screen.
        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", "pricing"))
        idle()
        val view = controller.get().window.decorView
        val vm = controller.get().vm
        // Polls up to 50 times with 100 ms pauses (about 5 s) until the entry button shows. The
        // polling never fails by itself, and the asserts that follow do.
        repeat(50) { if ("See plans or start the free week" !in texts(view)) { idle(); Thread.sleep(100) } }
        // The paywall is not open yet, so its yearly plan line must be absent.
        assertFalse(texts(view).toString(), "Yearly · about 2 months free" in texts(view))

        assertTrue(press(view, "See plans or start the free week"))
        idle()
        val shown = texts(view)
        assertTrue(shown.toString(), "Yearly · about 2 months free" in shown && "Start free trial · Plus" in shown)

        // The free week's service answers unpaid; with it used, the chosen tier goes to the store, which never connects.
        assertTrue(press(view, "Start free trial · Plus"))
        idle()
        assertEquals("Couldn't start your free week. Try again in a moment.", vm.uiState.value.rewardEvent?.title)
        // Marking the trial as used makes the paywall offer tiers instead of the free week.
        vm.mutableUiState.update { it.copy(user = it.user.copy(trialUsedAt = 1L)) }
        idle()
        assertTrue(press(view, "Family"))
        idle()
        // Choosing Family relabels the continue button with that tier's price. On failure the
        // screen's texts are printed.
        assertTrue(texts(view).toString(), press(view, "Continue with Family · \$100.00/yr"))
        idle()
        assertEquals("Can't reach the store right now — check your connection and try again.", vm.uiState.value.rewardEvent?.title)
        // After both failures the user is still on plan level 0 and not premium.
        assertEquals(0, PlanAccess.getPlanLevel(vm.uiState.value.user))
        assertFalse(vm.uiState.value.user.isPremium)

        // Close carries only a content description, so it is found with pressDescribed rather than
        // press.
        assertTrue(pressDescribed(view, "Close"))
        idle()
        assertFalse(vm.uiState.value.showPaywall)
        assertFalse(texts(view).toString(), "Yearly · about 2 months free" in texts(view))
    }
}
