package unnamed

import android.Manifest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The health routes' buttons, pressed in one started app, do what their screens offer. */
@RunWith(RobolectricTestRunner::class)
class PressHealthTest {
    @Test
    fun healthButtonsDoWhatTheyOffer() = with(StartedApp()) {
        case("calm check: with the camera allowed, Start the calm check asks CameraX for the back camera (Robolectric has none)") {
            shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
            open("calm_check")
            press(root(), "Start the calm check") && waits { it.startsWith("No available camera can be found") }
        }
        assertAll()
    }
}
