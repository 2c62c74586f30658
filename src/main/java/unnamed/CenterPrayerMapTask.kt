/*
 * Rounds a location to three decimals, saves it as the centre for the place name, then shows a
 * banner, turning any non-cancellation failure into an error message.
 */
package unnamed

import android.location.Location
import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * Centre the prayer map on [location]. Snaps the coordinates to 3 decimal
 * places before saving.
 */
class CenterPrayerMapTask(
    private val viewModel: AppViewModel,
    private val placeName: String,
    private val location: Location
) {
  suspend fun run() {
    // Example: latitude 51.50735 becomes 51507.35, rounds to 51507, and is saved as 51.507.
    try {
      val snapped =
          GeoCenter(
              lat = (location.latitude * 1000.0).roundToInt() / 1000.0,
              lng = (location.longitude * 1000.0).roundToInt() / 1000.0
          )
      viewModel.repository.saveCenter(placeName, snapped)
      viewModel.themes(
          BannerMessage(message = "Prayer map centred on the church", icon = "🗺️")
      )
    } catch (e: CancellationException) {
      // Rethrown so coroutine cancellation is not reported as a failed save.
      throw e
    } catch (_: Exception) {
      viewModel.showError("Couldn't save that right now.")
    }
  }
}
