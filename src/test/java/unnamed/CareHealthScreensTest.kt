/*
 * Runs eleven care and health routes one after another inside one started app. The receiver's
 * helpers open a route, press or type into Compose nodes found by their shown text, let the UI
 * settle with idle, and then check what appears. Each case body is a single chain joined with &&,
 * so a step runs only when every earlier one returned true, and the chain's value is that case's
 * result. The cycle case changes the default time zone and puts it back in a finally block.
 * pressAll walks both Compose roots and plain view groups.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The care and health routes, each opened in one started app, show their screens and their main action changes what they show. */
@RunWith(RobolectricTestRunner::class)
class CareHealthScreensTest {
    @Test
    fun careAndHealthScreensRunTheirMainAction() = with(StartedApp()) {
        case("new parents: a full check is saved and its totals show") {
            open("new_parents")
            // Eleven "Several days" answers must be clickable. The expected total of 9 of 27 is
            // one point for each PHQ-9 item answered that way, on a scale where nine items score
            // at most 3 each.
            press(root(), "Take the full check") && run { idle(); pressAll(root(), "Several days") == 11 } && run { idle(); press(root(), "Save") } && shows("PHQ-9: 9 of 27")
        }
        case("baby: a baby is added and a bottle feed is logged") {
            open("baby")
            // idle after each action lets the UI recompose before the next search. The last check
            // waits for a text that ends in two spaces and Bottle, which the button's own label
            // does not match, so only the logged feed satisfies it.
            type(root(), "Name", "Ada") && run { idle(); press(root(), "Add baby") } && shows("Feeds") &&
                press(root(), "Bottle") && waits { it.endsWith("  Bottle") }
        }
        case("health helper: a medicine is added and its dose marked taken") {
            open("health_helper")
            press(root(), "Add a medicine") && run { idle(); type(root(), "Name", "Iron") } && run { idle(); press(root(), "Save") } && shows("Iron") &&
                press(root(), "Take") && shows("✓ Taken")
        }
        case("trends: a check-in is saved and shows in today's line") {
            open("trends")
            // all stops at the first answer it fails to press. The expected line has a 5 after
            // each of its four symbols, one for each chosen answer.
            press(root(), "Check in") && run { idle(); listOf("Great", "Peak", "Sharp", "Deep peace").all { press(root(), it) } } &&
                run { idle(); press(root(), "Save") } && shows("😄 5   ⚡ 5   💡 5   ✨ 5")
        }
        case("food & water: a glass of water is counted") {
            open("food_water")
            // A single press on + must make a count of 1 show.
            press(root(), "+") && shows("1")
        }
        case("rings & watches: Health Connect is not installed here, and Get Health Connect opens its store listing") {
            open("health_connect")
            // The started intent is read from the application context's shadow. When nothing was
            // started, ?. yields null and toString gives the text null, so the comparison fails
            // instead of throwing.
            press(root(), "Get Health Connect") &&
                shadowOf(context).nextStartedActivity?.data.toString() == "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata"
        }
        case("men's checkups: a birth year dates them and a checkup is marked done") {
            open("men_care")
            type(root(), "Birth year", "1970") && run { idle(); press(root(), "Save") } && shows("DUE") && press(root(), "Done") && shows("✓")
        }
        case("women's checkups: the mammogram shows and is marked done") {
            open("women_care")
            shows("Mammogram") && press(root(), "Done") && shows("✓")
        }
        case("safety circle: the name is saved, and an SOS outside a circle says so") {
            open("safety")
            type(root(), "Your name", "Ann") && press(root(), "Save") && run { idle(); SafetySharing.state.value.myName == "Ann" } &&
                press(root(), "SOS") && shows("The SOS was not sent because you are in no safety circle.")
        }
        case("skin journal: the camera's photo becomes today's entry and a tag is kept") {
            open("skin_journal")
            // The activity's shadow is taken before the press so that the camera request it starts
            // can be read and answered.
            val activity = shadowOf(controller.get())
            press(root(), "Take today's photo") && run {
                val request = activity.nextStartedActivityForResult
                // The result is RESULT_OK with no data intent, so the three bytes written to
                // skin_capture.jpg in the cache are all the screen has to build today's entry
                // from.
                File(context.cacheDir, "skin_capture.jpg").writeBytes(byteArrayOf(1, 2, 3))
                activity.receiveResult(request.intent, Activity.RESULT_OK, null)
                // Once the retake label shows, Clear is pressed, and the last check reads
                // SkinStorage.skinsState for an entry whose tags are exactly the set holding
                // Clear.
                shows("Retake today's photo")
            } && press(root(), "Clear") && waits { it == "Clear" } && (SkinStorage.skinsState.value as List<*>).any { (it as DiaryEntry).tags == setOf("Clear") }
        }
        case("cycle: a loss reported late in the day of a zone behind or ahead of UTC keeps the day it is there") {
            // The current default zone is kept so that the finally block can restore it for code
            // that runs later in the same process.
            val zone = java.util.TimeZone.getDefault()
            // Etc/GMT+N zones are N hours behind UTC and Etc/GMT-N zones are N hours ahead. At UTC
            // hour 5 the zone is Etc/GMT+6 and local time is 23:xx; at UTC hour 20 it is Etc/GMT-4
            // and local time is 00:xx.
            val utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour
            // 23:xx the day before UTC's, or 00:xx the day after.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(if (utcHour < 12) "Etc/GMT+${utcHour + 1}" else "Etc/GMT-${24 - utcHour}"))
            try {
                // Every window after the first is pressed through its empty-text nodes, and each
                // round expects two presses. The stored since value must equal LocalDate.now() in
                // the shifted zone, so a date taken in UTC would fail at either hour.
                open("cycle")
                // The confirmation's and the picker's buttons show no text: each Confirm is pressed with its Cancel.
                press(root(), "More") && run { idle(); press(root(), "\uD83D\uDD4A\uFE0F I've had a pregnancy loss \u203A") } &&
                    run { idle(); windows().drop(1).sumOf { pressAll(it, "") } == 2 } && run { idle(); windows().drop(1).sumOf { pressAll(it, "") } == 2 } &&
                    context.getSharedPreferences("loss_prefs", 0).getString("since", null) == java.time.LocalDate.now().toString()
            } finally {
                java.util.TimeZone.setDefault(zone)
            }
        }
        assertAll()
    }

    /** Runs the click action of every (merged) node that shows [label]; the count pressed. */
    private fun pressAll(view: View, label: String): Int = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && SemanticsActions.OnClick in node.config
        }.count { it.config[SemanticsActions.OnClick].action?.invoke() == true }
        is ViewGroup -> (0 until view.childCount).sumOf { pressAll(view.getChildAt(it), label) }
        else -> 0
    }
}
