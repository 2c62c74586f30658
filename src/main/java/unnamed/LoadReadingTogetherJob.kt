/*
 * Joins a reading group by code and clears the loading flag. It then reports reading_together with
 * the join result appended, or the bare route when that result is null.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.alvalio.app.data.AppViewModel

internal suspend fun loadReadingTogetherJob(
  viewModel: AppViewModel,
  request: ParsedCode,
  onResult: (String) -> Unit,
  loading: MutableState<Boolean>
) {
    val result = viewModel.joinReadingGroup(request.code)
    loading.value = false
    onResult(if (result != null) "reading_together/$result" else "reading_together")
}
