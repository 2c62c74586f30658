/*
 * Reads period history from Health Connect and reports through callbacks. A null result means the
 * read wasn't allowed, and an empty one means nothing is shared. Otherwise the ranges go out as a
 * periods import.
 */
package unnamed

import android.content.Context

suspend fun PeriodHistoryFetcher(
	context: Context,
	onLoading: (Boolean) -> Unit,
	onError: (String) -> Unit,
	onSuccess: (ImportRequest) -> Unit
) {
	val history = HealthConnectStatus.readPeriodHistory(context)
		?: run {
			onLoading(false)
			onError("AlvaLio wasn't allowed to read period history in Health Connect.")
			return
		}
	onLoading(false)
	if (history.isEmpty()) {
		onError("Health Connect has no period history yet. Turn on sharing with Health Connect in your other app first, or pick its file below.")
		return
	}
	// Each pair becomes a DayRange of its first and second.
	onSuccess(ImportRequest(ImportKind.PERIODS, history.map { DayRange(it.first, it.second) }))
}
