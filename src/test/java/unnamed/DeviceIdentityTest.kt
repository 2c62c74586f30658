/*
 * Sets Settings.Secure.ANDROID_ID through Robolectric and checks DeviceIdentity.getDeviceId. A
 * non-empty id yields one fixed expected string, and an empty id yields an empty string.
 */
package unnamed

import android.app.Application
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceIdentityTest {
    @Test
    fun deviceIdIsTheHashOfThePrefixedAndroidIdAndEmptyWithoutOne() {
        val context = RuntimeEnvironment.getApplication()
        // Both cases share one context, so the second putString replaces the id before getDeviceId
        // runs again.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "abc123")
        assertEquals("52ff34aad8e1ac6f273c6204e8802fe17d876bfadcf837228b49c85cf6d45aa4", DeviceIdentity.getDeviceId(context))

        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "")
        assertEquals("", DeviceIdentity.getDeviceId(context))
    }
}
