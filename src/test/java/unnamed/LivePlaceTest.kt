package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.alvalio.app.data.WalkForegroundService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prayer walk's live card on walk_live, with the places that the stand-in places service (stubs/webservices) gives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LivePlaceTest {
    @Test
    fun livePlaceJobs() {
        webservices.WebServices.start()
        val app = StartedApp()
        val context = app.context
        app.case("a prayer walk's live card shows the place it passes") {
            shadowOf(context).grantPermissions("android.permission.ACTIVITY_RECOGNITION", "android.permission.ACCESS_FINE_LOCATION")
            while (shadowOf(context).nextStartedService != null) Unit
            // the prayer walk map's start (walk_live?venue=outdoor&prayer=1); the host starts the service it asks for
            RuntimeHelper.startWalkRecording(context, WalkEnvironment.OUTDOOR, null, false, false, true, 0)
            val service = Robolectric.buildService(WalkForegroundService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1).get()
            // the walk looks places up once its setup has run
            app.waits { service.liveTracker != null }
            app.open("walk_live")
            val gps = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            val fix = { gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.502; longitude = -0.13; accuracy = 20f; time = System.currentTimeMillis() }) }
            // the card says what it is doing (finding the walker) until a fix comes; with the places of the fix's cell
            // loaded, the walk passes the cell's hospital, which the card prays for
            app.shows("🙏 Prayer walk map") && app.shows("Finding where you are…") && run { fix(); app.waits { "this hospital" in it } }
        }
        app.assertAll()
    }
}
