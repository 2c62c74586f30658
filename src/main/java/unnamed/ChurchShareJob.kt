/*
 * Joins a church by the parsed code and clears loading, then routes the callback to
 * "church/<result>", or to "church" when the result is null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

suspend fun churchShareJob(
    viewModel: AppViewModel,
    config: ParsedCode,
    callback: (String) -> Unit,
    loading: MutableState<Boolean>
) {
    val sort = viewModel.joinChurch(config.code)
    loading.value = false
    callback(if (sort != null) "church/$sort" else "church")
}
