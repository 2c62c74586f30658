/*
 * Starts the web services and one StartedApp, then runs two cases on the faith and verses routes.
 * A 3000dp-tall screen keeps every button of these routes on screen. Each case is judged by the
 * text that shows after its presses, and assertAll checks them at the end.
 */
package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The buttons of the faith, listening and walking routes, pressed from the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PressFaithTest {
    @Test
    fun pressFaithJobs() {
        webservices.WebServices.start()
        val app = StartedApp()
        app.case("faith: Invite a friend makes an invite that the friend streak card shows, and the button is free again") {
            app.open("faith")
            app.press("Invite a friend") && app.shows("Waiting for your friend to join") && app.shows("Invite a friend")
        }
        app.case("verses: I know it on a mastered verse keeps it mastered, and the next verse learned adds to it") {
            app.open("verses")
            val learn = { button: String ->
                app.press(button).also { idle() } && (1..3).all { pressShown("Next round \u2192").also { idle() } } &&
                    pressShown("I know it! · +30").also { idle() }
            }
            // The mastered count goes to 1 after the first practice. Practising the already
            // mastered verse (✓) keeps that count, and the next practice raises it to 2.
            learn("Practice") && app.waits { it.matches(Regex("1 of \\d+ mastered")) } && learn("\u2713") && learn("Practice") &&
                app.waits { it.matches(Regex("2 of \\d+ mastered")) }
        }
        app.assertAll()
    }
}
