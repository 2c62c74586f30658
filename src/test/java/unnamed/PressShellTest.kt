/*
 * Starts the web services, then presses through two shell routes in one StartedApp. Each case
 * checks the screen that follows or, for the online policy, the activity intent the press fired.
 */
package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shell's routes pressed as a user presses them, each case checked by what the screen shows next. */
@RunWith(RobolectricTestRunner::class)
class PressShellTest {
    @Test
    fun pressesDoWhatTheyName() {
        webservices.WebServices.start()
        with(StartedApp()) { jobs() }
    }

    private fun StartedApp.jobs() {
        case("an ancient book opens its first chapter") {
            open("ancient")
            // The book list arrives from the web services, so the case waits for "1 Enoch" before
            // pressing it.
            waits { it == "1 Enoch" } && press("1 Enoch") && shows("\uD83C\uDFA7 Listen to this chapter") && shows("The words of the blessing of Enoch.")
        }
        case("the privacy policy's full text online opens the privacy policy") {
            open("legal/privacy")
            // generateSequence drains started activities until there are none left. The case
            // passes if any of them carries the policy address as its data.
            waits { it == "Privacy Policy" } && press("Full text online ↗") &&
                generateSequence { shadowOf(context).nextStartedActivity }.any { it.data?.toString() == "https://docs-site.example/privacy" }
        }
        assertAll()
    }
}
