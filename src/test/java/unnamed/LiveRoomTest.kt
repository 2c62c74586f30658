/*
 * Drives the live room screen through a started app, one named case per job, each case returning a
 * Boolean. The cases run in order and build on each other: the first starts a room and its
 * service, the second opens that room's study sheet, the third dismisses the sheet and leaves
 * through the host's confirmation, and the fourth starts a room again to end it for everyone. The
 * tap helper finds icon buttons by their content description in each Compose root of the view
 * tree.
 */
package unnamed

import android.app.Notification
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alvalio.app.live.LiveRoomService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog

/** The live room's jobs through the started app. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    /** Clicks the icon described as [label] under [view]. */
    private fun tap(view: View, label: String): Boolean = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) && SemanticsActions.OnClick in node.config
        }?.let { it.config[SemanticsActions.OnClick].action?.invoke() } == true
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), label) }
        else -> false
    }

    /**
     * The web services start before the app is built, and the app is the receiver, so calls such
     * as open, case, waits and context go to it.
     */
    @Test
    fun liveRoomRuns() = with(run { webservices.WebServices.start(); StartedApp() }) {
        // The rooms endpoint's stand-in opens the room with the user as host; the stand-in media
        // server lets the user in, and the room's service posts its ongoing notification.
        case("Start opens the room with the user in it as host, and the room's service posts its notification") {
            open("live_room")
            // Each step runs only if the one before it passed; the exact text Host, with spaces
            // trimmed, marks the user as host.
            val started = shows("Start") && press("Start") && waits { it.trim() == "Host" } && shows("Leave")
            // Robolectric only records a started service, so the test builds LiveRoomService from
            // the screen's intent and runs create and startCommand itself before reading its
            // notification.
            val intent = Shadows.shadowOf(context).nextStartedService
            val service = Robolectric.buildService(LiveRoomService::class.java, intent).create().startCommand(0, 1).get()
            val note = Shadows.shadowOf(service).lastForegroundNotification
            started && note?.extras?.getString(Notification.EXTRA_TITLE) == "Live room" &&
                note.extras.getString(Notification.EXTRA_TEXT) == "You're in a live room"
        }
        case("The study sheet opens on the passage, and a chat message sent shows in its chat") {
            // A lambda, so each call looks up the latest dialog again after presses have
            // recomposed it.
            val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
            // run { idle(); true } settles the main looper inside the && chain without ending it,
            // so each text check sees the sheet after the press before it.
            tap(root(), "Study and chat") && run { idle(); true } &&
                "Type a passage above to read it together." in texts(sheet()) && press(sheet(), "Chat") && run { idle(); true } &&
                "No messages yet. Chat only lasts while the room is open." in texts(sheet()) &&
                type(sheet(), null, "Peace to you all") && run { idle(); tap(sheet(), "Send") } && run { idle(); "Peace to you all" in texts(sheet()) }
        }
        val dialog = { ShadowDialog.getLatestDialog().window!!.decorView }
        case("The host's Leave asks first; Just leave leaves the room, stops its service and offers Start again") {
            // Closes the study sheet left by the last case, if one is open, so the latest dialog
            // is then the Leave confirmation.
            ShadowDialog.getLatestDialog()?.dismiss()
            // !waits { Host } passes only when the Host text never comes back while waits looks
            // for it.
            press("Leave") && run { idle(); "Close this room?" in texts(dialog()) } && press(dialog(), "Just leave") &&
                shows("Start") && !waits { it.trim() == "Host" } &&
                Shadows.shadowOf(context).nextStoppedService?.component?.className == LiveRoomService::class.java.name
        }
        // The case before left the room, so Start opens a new one first.
        case("The host's End room for everyone ends the room and says so") {
            press("Start") && waits { it.trim() == "Host" } && press("Leave") && run { idle(); press(dialog(), "End room for everyone") } &&
                shows("You ended the room.") && shows("Start")
        }
        // Each case above only yields a Boolean; this call is what makes the test pass or fail.
        assertAll()
    }
}
