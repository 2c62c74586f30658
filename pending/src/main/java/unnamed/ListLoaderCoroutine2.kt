/*
 * Fetches one page of arts for the stored configuration on the IO dispatcher, publishing progress
 * and outcome through Compose state and clearing the old list before the fetch.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the list for the selected page, publishing the loading flag, the result and the resulting total. */
private suspend fun loadList(
    context: Context,
    configState: MutableState<ShareRequest?>,
    isLoadingState: MutableState<Boolean>,
    artsState: MutableState<List<Art>?>,
    pageState: MutableIntState,
    totalState: MutableIntState,
) {
    // Without a configuration the function returns before touching any state, so the loading flag
    // stays as it was.
    val sharePreferences = configState.value ?: return
    isLoadingState.value = true
    artsState.value = null
    val page = BabyArtCache.findBestMatch(context, sharePreferences, pageState.intValue)
    val arts = withContext(Dispatchers.IO) { loadPage(page) }
    // If the page or its arts is null, the requested page index becomes the total, so index 3
    // yields a total of 3.
    val total = if (arts != null && page != null) {
        page.total
    } else pageState.intValue
    totalState.intValue = total
    artsState.value = arts
    isLoadingState.value = false
}
