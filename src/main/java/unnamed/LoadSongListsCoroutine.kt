/*
 * Loads the music library, then the hymn library, one after the other, publishing each list as
 * soon as it is read.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun loadSongLists(
    context: Context,
    musicState: MutableState<List<Any?>>,
    hymnState: MutableState<List<Any?>>,
    loadingState: MutableState<Boolean>
) {
    val musicJson = LibraryRepository.loadLibrary(context, "music", false)
    musicState.value = musicJson
    val hymnJson = LibraryRepository.loadLibrary(context, "hymn", false)
    hymnState.value = hymnJson
    // Cleared last, so an exception from either load leaves the flag true.
    loadingState.value = false
}
