/*
 * Starts the web services and builds the walk's foreground service. A LocationTracker attached to
 * it then gets two location fixes at the same point. The first fix triggers the lookup of the
 * cell's places, polled until PrayerLiveHub reports status 3. The second fix, with the places
 * loaded, must set a hospital snapshot on the service.
 */
package unnamed

import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The prayer walk's places, looked up from the stand-in places service (stubs/webservices). */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @Test
    fun theWalkLoadsTheCellsPlacesAndPraysForOneItPasses() {
        webservices.WebServices.start()
        val service = Robolectric.buildService(WalkForegroundService::class.java).create().get()
        val tracker = LocationTracker(service, CoroutineScope(Dispatchers.IO), true, false, 7, TaggedCallback(service, 15))
        tracker.onLocation(51.502, -0.13, 20f, 1f, 1_000L, 1L)
        // Polls up to 300 times with 100 ms pauses, about 30 s.
        repeat(300) { if (PrayerLiveHub.stateFlow.value.status != 3) { idle(); Thread.sleep(100) } }
        assertEquals(3, PrayerLiveHub.stateFlow.value.status)
        assertTrue(tracker.tracker.places.keys.containsAll(listOf("hospital-1", "school-1", "church-1", "park-1")))
        // The same coordinates with a later time are matched against the places now loaded.
        tracker.onLocation(51.502, -0.13, 20f, 1f, 2_000L, 2L)
        assertEquals(LocationKind.HOSPITAL, service.liveSnapshot?.kind)
        assertTrue(service.liveSnapshot!!.text.contains("this hospital"))
        // Stops the tracker so it does not keep running after the test.
        tracker.stop()
    }
}
