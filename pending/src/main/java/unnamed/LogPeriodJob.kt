/*
 * Applies a period log for the date, then requests a refresh built from that date and the last
 * period start.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun logPeriodJob(viewModel: AppViewModel, date: String) {
    viewModel.applyUpdate("Period logged — predictions updated", "🌹", StringAction(date, 2))
    AppViewModel.requestRefresh(viewModel, Ya2.c(date, viewModel.uiState.value.cycle.lastPeriodStart) as String)
}
