/*
 * Uses one StartedApp to open two health routes and press their main buttons. Each case checks the
 * text that follows and, for vitality, the value saved in the "alvalio_prefs" DataStore. io runs
 * the DataStore edits and reads.
 */
package unnamed

import android.Manifest
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.first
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
            // With the permission granted, the press goes straight to CameraX, which reports that
            // no camera is available under Robolectric.
            shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
            open("calm_check")
            press(root(), "Start the calm check") && waits { it.startsWith("No available camera can be found") }
        }
        case("vitality: today's check-in with energy 4 selects Peak, so saving from the picker keeps energy 4") {
            val store = DataStores.getDataStore(context, "alvalio_prefs")
            // Seeds the check-in history as JSON with today's key and energy 4, so the picker
            // opens preselected.
            io { store.edit { it[PrefKeys.CHECKIN_HISTORY] = "[{\"d\":\"${StreakRewards.todayKey()}\",\"e\":4}]" } }
            open("vitality")
            // After saving, the button reads as already checked in, and CHECKIN_ENERGY is still 4,
            // not a default.
            press(root(), "Save today's check-in \u00b7 +5pts") && waits { it == "Checked in today \u00b7 Update" } &&
                io { store.data.first()[PrefKeys.CHECKIN_ENERGY] } == 4
        }
        assertAll()
    }
}
