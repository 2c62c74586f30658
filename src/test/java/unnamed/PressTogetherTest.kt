/*
 * Uses one StartedApp on a 2400dp-tall screen to run three cases in order: site blocking twice,
 * then a walking group. Each case sets its state through AppStore or FirestoreRepository, opens a
 * route, presses, and checks the texts that follow.
 */
package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Presses on the together, safety and Freedom screens, each through the started app (on a tall screen, so whole lists show), checked by what it then shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PressTogetherTest {
    @Test
    fun pressesDoWhatTheyName() = with(StartedApp()) {
        case("site blocking's Add keeps a typed address as its site name") {
            open("freedom_block")
            // A typed address is reduced to its host: "example.net" shows and the full address
            // does not.
            type(root(), "Site to block", "https://example.net/page") && run { idle(); press(root(), "Add") } && shows("example.net") &&
                "https://example.net/page" !in texts(root())
        }
        case("site blocking offers Turn off again once a waiting turn-off has lapsed unconfirmed") {
            // Seeds protection as enabled, with a pending MasterEdit(false) that carries the fixed
            // times 1, 2 and 3.
            AppStore.update { it.copy(settings = it.settings.copy(enabled = true, pending = PendingChange(MasterEdit(false), 1L, 2L, 3L))) }
            open("freedom_block")
            shows("Turn off")
        }
        case("a walking group's member row shows the distance with its unit once") {
            val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.uid
            // The group is created directly through the repository for the signed-in user before
            // its screen is opened.
            kotlinx.coroutines.runBlocking { FirestoreRepository().createFaithLeague(uid, "Hill walkers", "christian", "") }
            open("faith_leagues")
            // Opens the group, opens the goal dialog, types a name, picks 100 and saves. A new
            // goal shows a distance of zero, and no row may repeat the unit.
            waits { it == "Hill walkers" } && press(root(), "Hill walkers") && waits { it == "Set a walking goal" } && press(root(), "Set a walking goal") && run { idle(); true } &&
                org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.let { type(it, "Goal name", "To the coast") && run { idle(); press(it, "100") && press(it, "Save") } } &&
                waits { it == "0.0 mi" || it == "0.0 km" } && texts(root()).none { it.endsWith(" mi mi") || it.endsWith(" km km") }
        }
        assertAll()
    }
}
