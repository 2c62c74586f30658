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
        app.assertAll()
    }
}
