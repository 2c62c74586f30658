/*
 * Resolves a sermon's audio. When the app is in Spanish it first tries a cached Spanish file, then
 * Spanish resolution. It falls back to the default source only after certain errors.
 */
package unnamed

import android.content.Context

suspend fun sermonAudioLoader(context: Context, sermonId: String): AudioFetchResult {
    val appCtx = context.applicationContext
    if (LanguageManager.isSpanish()) {
        val cachedPath = appCtx.applicationContext.getSharedPreferences("sermon_audio", 0).getString("es_for_$sermonId", null)
        if (cachedPath != null) {
            // If a stored path no longer loads, the code moves on to fresh resolution.
            val cached = SermonAudio.loadCachedAudio(appCtx, cachedPath)
            if (cached != null) return AudioSuccess(cached)
        }

        val resolution = SermonAudio.resolveSermonAudio(appCtx, sermonId, true)
        if (resolution is AudioSuccess) return resolution
        // Error codes 1, 4 and 5 fall back to the default source
        val code = (resolution as AudioError).code
        val shouldFallback = code == 5 || code == 1 || code == 4
        // Any other Spanish error is returned as it is, without trying the default source.
        if (!shouldFallback) return resolution
    }

    return SermonAudio.resolveSermonAudio(appCtx, sermonId, false)
}
