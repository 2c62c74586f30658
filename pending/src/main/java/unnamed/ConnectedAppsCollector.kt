/*
 * Reads records of one health metric between startTime and endTime and returns up to four display
 * names for the apps that wrote them. The names are built from the response's data origins. The
 * collector is invoked as a no-argument suspend function, and it throws IllegalArgumentException
 * unless startTime is strictly before endTime.
 */
package unnamed

import android.content.Context

import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant

class ConnectedAppsCollector(
    private val repository: HistoryRepository2,
    private val startTime: Instant,
    private val endTime: Instant,
    private val context: Context,
) : suspend () -> List<String> {

    override suspend fun invoke(): List<String> {
        // isBefore is strict, so equal start and end times also fail here.
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }
        val response = repository.read(
            SelectionState(
                data = setOf(HealthMetric.probe),
                timeRangeFilter = TimeRangeFilter(startTime, endTime, null, null),
            )
        )
        // Each kept package maps to its sourceApps label, else its own name, else "another app".
        // distinct runs after the mapping, so two packages that share a label count once.
        val humanNames = response.origins
            .map { it.packageName }
            // Drop unlisted packages, the system, Health Connect's own packages
            // (matched by prefix) and this app.
            .filter { pkg ->
                pkg !in RecoveryInsights.unlistedSourcePackages &&
                pkg != "android" &&
                !pkg.startsWith("com.android.healthconnect") &&
                pkg != "com.google.android.apps.healthdata" &&
                pkg != "com.google.android.healthconnect.controller" &&
                // Ourselves.
                pkg != context.packageName
            }
            .map { pkg ->
                RecoveryInsights.sourceApps[pkg]
                    ?: pkg.takeIf { it.isNotBlank() }
                    ?: "another app"
            }
            .distinct()
        // Keeps the first four names in origin order; fewer origins give a shorter or empty list.
        return humanNames.take(4)
    }
}
