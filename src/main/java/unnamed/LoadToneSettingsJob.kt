/*
 * Gets art data from BabyArtCache.runOnIo and publishes its available tones, then picks the tone
 * to select. It uses the saved tone if that tone is still available, otherwise a tone with
 * complete art, otherwise the first available tone, otherwise null.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun loadToneSettingsJob(
    context: Context,
    availableTones: MutableState<ArrayList<Shade>>,
    selectedTone: MutableState<Shade?>,
    muted: MutableState<Boolean>,
    showWarning: MutableState<Boolean>
) {
    val event = BabyArtCache.runOnIo(context)
    availableTones.value = event.availableTones()
    val savedKey = context.getSharedPreferences("baby_art", 0).getString("tone", null)
    val parsedTone = Shade.values().find { it.key == savedKey }
    var activeTone: Shade? = parsedTone
    // A saved tone that is no longer among the available tones is discarded.
    if (activeTone != null && !event.availableTones().contains(activeTone)) {
        activeTone = null
    }
    if (activeTone == null) {
        // Prefer a tone that has art for every entry from 4 to 40
        val completeTones = Shade.values()
            .filter { event.artByTone[it]?.keys?.containsAll((4..40).toList()) == true }
        activeTone = completeTones.firstOrNull() ?: event.availableTones().firstOrNull()
    }
    selectedTone.value = activeTone
    // muted is true whenever the cache reports that it is not loaded.
    muted.value = !event.isLoaded()
    // When there is no tone the warning is hidden, and otherwise showWarning is left unchanged.
    if (selectedTone.value == null) {
        showWarning.value = false
    }
}
