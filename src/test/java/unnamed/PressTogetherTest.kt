package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Presses on the together, safety and Freedom screens, each through the started app, checked by what it then shows. */
@RunWith(RobolectricTestRunner::class)
class PressTogetherTest {
    @Test
    fun pressesDoWhatTheyName() = with(StartedApp()) {
        case("site blocking's Add keeps a typed address as its site name") {
            open("freedom_block")
            type(root(), "Site to block", "https://example.net/page") && run { idle(); press(root(), "Add") } && shows("example.net") &&
                "https://example.net/page" !in texts(root())
        }
        assertAll()
    }
}
