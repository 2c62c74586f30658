package unnamed

import android.location.Location
import android.location.LocationListener
import com.alvalio.app.data.WalkForegroundService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** Hands each fused location fix, oldest first, to the walk service. */
class LocationFixCallback(private val service: WalkForegroundService) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        for (location in result.locations) service.onLocationFix(location)
    }
}

/** Hands each platform GPS fix to the walk service, where Play services is missing. */
class LocationFixListener(private val service: WalkForegroundService) : LocationListener {
    override fun onLocationChanged(location: Location) {
        service.onLocationFix(location)
    }
}
