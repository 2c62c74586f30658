package unnamed

import android.app.Notification
import com.alvalio.app.live.LiveRoomService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The live room's jobs through the started app. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    @Test
    fun liveRoomRuns() = with(run { webservices.WebServices.start(); StartedApp() }) {
        // The rooms endpoint's stand-in opens the room with the user as host; the stand-in media
        // server lets the user in, and the room's service posts its ongoing notification.
        case("Start opens the room with the user in it as host, and the room's service posts its notification") {
            open("live_room")
            val started = shows("Start") && press("Start") && waits { it.trim() == "Host" } && shows("Leave")
            val intent = Shadows.shadowOf(context).nextStartedService
            val service = Robolectric.buildService(LiveRoomService::class.java, intent).create().startCommand(0, 1).get()
            val note = Shadows.shadowOf(service).lastForegroundNotification
            started && note?.extras?.getString(Notification.EXTRA_TITLE) == "Live room" &&
                note.extras.getString(Notification.EXTRA_TEXT) == "You're in a live room"
        }
        case("Leave leaves the room, stops its service and offers Start again") {
            press("Leave") && shows("Start") && !waits { it.trim() == "Host" } &&
                Shadows.shadowOf(context).nextStoppedService?.component?.className == LiveRoomService::class.java.name
        }
        assertAll()
    }
}
