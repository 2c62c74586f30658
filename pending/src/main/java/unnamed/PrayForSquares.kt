package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * Credits each of the user's churches with the street squares the walk passed through: a 6 km grid of
 * 150 m squares centered on the church. The first and last 250 m of the walk are skipped, walks shorter
 * than 550 m earn nothing, and at most 120 squares are taken per church. Squares are saved through the
 * repository; a failed save counts as zero. If any squares were credited, a message with the total is posted.
 */
internal suspend fun AppViewModel.prayForSquares(seed: String, walkPoints: List<GeoPoint>) {
    // Without a signed-in uid nothing is fetched, credited or posted.
    val uid = uiState.value.firebaseUid
    if (uid.isBlank()) return
    var churches = challengeState.value.churches
    if (churches.isEmpty()) {
        // Churches not loaded yet: fetch them, giving up after ten seconds.
        churches = withTimeoutOrNull(10_000L) { loadChurches(uid) } ?: emptyList()
    }

    // Sums the counts the repository returns, which need not equal the number of squares sent.
    var total = 0
    for ((churchId, church) in churches) {
        val center = church.center?.takeIf { it.valid() } ?: continue
        // Fewer than two points give no distance, and an empty list would make lastIndex -1 below.
        if (walkPoints.size < 2) continue
        // Cumulative distance along the walk in meters (lat/lon to planar meters).
        val distances = DoubleArray(walkPoints.size)
        for (i in 1 until walkPoints.size) {
            val prev = walkPoints[i - 1];
            val cur = walkPoints[i]
            val dLat = (cur.lat - prev.lat) * 111_320.0
            // A degree of longitude shrinks with the cosine of latitude, e.g. about 55,660 m at
            // 60°.
            val dLon = (cur.lon - prev.lon) * 111_320.0 * cos(Math.toRadians((prev.lat + cur.lat) / 2))
            distances[i] = distances[i - 1] + sqrt(dLat * dLat + dLon * dLon)
        }
        // distances[0] stays 0, so this is the length of the whole walk.
        val totalMeters = distances[distances.lastIndex]
        // Walks shorter than 550 m earn no squares.
        if (totalMeters < 550.0) continue
        val cells = mutableSetOf<String>()
        for (i in walkPoints.indices) {
            // The first and last 250 m of the walk are skipped.
            if (distances[i] < 250.0 || distances[i] > totalMeters - 250.0) continue
            val p = walkPoints[i]
            // The grid is scaled at the church's latitude, not at each point's.
            val metersPerLonDegree = cos(Math.toRadians(center.lat)) * 111_320.0
            // Offset from the grid's north-west corner, 3000 m west and north of the church.
            val x = (p.lon - center.lon) * metersPerLonDegree + 3000.0
            // Latitude falls southward, so y grows toward the south.
            val y = (center.lat - p.lat) * 111_320.0 + 3000.0
            if (x < 0.0 || y < 0.0 || x >= 6000.0 || y >= 6000.0) continue
            // Key is column_row on a 40 x 40 grid; e.g. x = 3075, y = 2990 gives "20_19".
            cells += "${floor(x / 150.0).toInt()}_${floor(y / 150.0).toInt()}"
            // Cap the squares credited to one church per walk.
            if (cells.size >= 120) break
        }
        if (cells.isEmpty()) continue
        total += try {
            repository.addPrayedSquares(churchId, cells, seed)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            0
        }
    }
    if (total > 0) {
        postMessage(
            UiMessage(
                text = "$total ${if (total == 1) "street square" else "street squares"} prayed over for your church",
                emoji = "\uD83D\uDE4F",
                isError = false,
            ),
        )
    }
}
