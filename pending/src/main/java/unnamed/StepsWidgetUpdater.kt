/*
 * Refreshes the widget from a diary entry and then records the entry as a CycleEntry. It uses the
 * given weather snapshot when there is one; otherwise it builds one, and falls back to an empty
 * Snapshot() if building throws. The widget write runs on the IO dispatcher and finishes before
 * the view model action is sent.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.State

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepsWidgetUpdater(
    private val snapshot: Snapshot?,
    private val viewModel: AppViewModel,
    private val entry: DiaryEntry2,
    private val context: Context,
    private val state: State<AppState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val weatherSnapshot = snapshot
            ?: runCatching { WeatherRepository.buildSnapshot(context, state.value) }.getOrDefault(Snapshot())
        withContext(Dispatchers.IO) { WidgetWriteJob(context, entry, weatherSnapshot).invoke() }
        // Carry over the level already recorded for this date, or 3 if there is none.
        val level = state.value.headaches.firstOrNull { it.date == entry.date }?.impact ?: 3
        // The last argument is true only when the entry's symptoms contain the first item of
        // HeadacheRepository.symptoms.
        viewModel.handleAction(
            CycleEntry(entry.date, entry.pain, level, entry.tookMeds, entry.symptoms.contains(HeadacheRepository.symptoms[0]))
        )
    }
}
