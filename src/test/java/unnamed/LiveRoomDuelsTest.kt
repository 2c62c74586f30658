package unnamed

import android.content.Intent
import com.alvalio.app.MainActivity
import com.alvalio.app.live.LiveRoomService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowChoreographer

/** The live room's and the duels' main actions through the started app (one app: its singletons stay bound to the first Application). */
@RunWith(RobolectricTestRunner::class)
class LiveRoomDuelsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun liveRoomAndDuelsAct() {
        webservices.WebServices.start()
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        press(controller.get().window.decorView, "Get Started")
        repeat(50) { if ("Get Started" in texts(controller.get().window.decorView)) { idle(); Thread.sleep(100) } }
        val root = { controller.get().window.decorView }
        val open = { route: String -> controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route)); idle() }
        val shows = { text: String -> repeat(60) { if (text !in texts(root())) { idle(); Thread.sleep(50) } }; text in texts(root()) }
        val failures = mutableListOf<String>()
        fun case(name: String, check: () -> Boolean) {
            runCatching(check).fold({ if (!it) failures += name }, { failures += "$name: $it" })
        }

        // The rooms endpoint's stand-in opens the room with the user as host; the room's media
        // server is not stood in, and LiveKit's native part does not load here, so connecting ends
        // in the room's notice after the room's service was started.
        case("Start asks the rooms endpoint for a room, starts the room's service and goes on to connect") {
            open("live_room")
            shows("Start") && press(root(), "Start") &&
                shows("Live rooms can't open on this device.") && shows("Start") &&
                Shadows.shadowOf(context).nextStartedService?.component?.className == LiveRoomService::class.java.name
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
