package unnamed

import com.alvalio.app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: AlvaLioApp and MainActivity through their lifecycle show a fresh install's first screen, onboarding, signed in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun freshInstallOpensOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "AlvaLio" in texts && "Get Started" in texts)
        // The start signs in (SignInJob) and keeps the user's uid in the state.
        assertTrue(activity.vm.uiState.value.firebaseUid.isNotBlank())
    }
}
