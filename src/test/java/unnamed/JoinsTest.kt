package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Pieces that only the running app's joins start, each checked through the running app, from one
 * started app (the app's singletons stay bound to the first Application of the process).
 */
@RunWith(RobolectricTestRunner::class)
class JoinsTest {
    @Test
    fun joinedPiecesRunInTheApp() = with(StartedApp()) {
        // the window of the sheet on show, if any
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }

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
        assertAll()
    }
}
