package unnamed

import com.alvalio.app.live.LiveRoomService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The live room's main action through the started app. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    @Test
    fun liveRoomStarts() = with(run { webservices.WebServices.start(); StartedApp() }) {
        // The rooms endpoint's stand-in opens the room with the user as host; the room's media
        // server is not stood in, and LiveKit's native part does not load here, so connecting ends
        // in the room's notice after the room's service was started.
        case("Start asks the rooms endpoint for a room, starts the room's service and goes on to connect") {
            open("live_room")
            shows("Start") && press("Start") &&
                shows("Live rooms can't open on this device.") && shows("Start") &&
                Shadows.shadowOf(context).nextStartedService?.component?.className == LiveRoomService::class.java.name
        }
        assertAll()
    }
}
