/*
 * Checks under Robolectric that turning bedtime off puts the interruption filter back to all only
 * when the bedtime_dnd preferences record that the app set it. In that case it also clears both
 * stored flags.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BedtimeDndTest {
    private val context = RuntimeEnvironment.getApplication()
    private val nm = context.getSystemService(NotificationManager::class.java)
    private val prefs = context.getSharedPreferences("bedtime_dnd", 0)

    @Test
    fun turningBedtimeOffRestoresOnlyTheFilterItSet() {
        // Grants policy access so the shadow lets the filter change.
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)

        // Not set by the app: left as the user chose it.
        BedtimeDnd.setBedtimeEnabled(context, false)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, nm.currentInterruptionFilter)

        // Once we_set is marked, the same call restores INTERRUPTION_FILTER_ALL and sets we_set
        // and enabled to false.
        prefs.edit().putBoolean("we_set", true).apply()
        BedtimeDnd.setBedtimeEnabled(context, false)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        assertFalse(prefs.getBoolean("we_set", true))
        assertFalse(prefs.getBoolean("enabled", true))
    }
}
