/*
 * Finds an AudioSource pack for one voice, trying the memory cache, then files on disk, then a
 * download listed in the voice index. A pack found without a refresh request is returned at once
 * while a background query runs. Otherwise the index decides whether to download, and other files
 * for the voice are deleted.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun getOrDownloadPack(
    ctx: Context,
    servingFolder: String,
    cacheKey: String,
    voice: String,
    refresh: Boolean,
    onStatus: (Float) -> Unit
): AudioSource? {
    val servingDir = File(ctx.filesDir, "voice/$servingFolder").also { it.mkdirs() }
    // The serving folder is searched only on a cache miss, and a failed load leaves pack null.
    var pack = VoiceManager.loadedPacks[cacheKey]
    if (pack == null) {
        val existing = VoiceManager.findVoicePack(servingDir, voice)
        if (existing != null) {
            pack = runCatching { VoiceManager.loadVoicePack(servingFolder, voice, existing.first, existing.second) }
                .getOrNull()
        }
    }

    if (refresh || pack == null) {
        val index = runCatching { VoiceManager.loadVoiceIndex(ctx, false) }.getOrNull()
        var entry = index?.get(servingFolder)?.get(voice)
        // The index is reloaded by force only when nothing was found and the cached copy is more
        // than 120,000 ms old.
        if (entry == null && pack == null && System.currentTimeMillis() - VoiceManager.cachedIndexTime > 120_000L) {
            entry = runCatching { VoiceManager.loadVoiceIndex(ctx, true) }.getOrNull()?.get(servingFolder)?.get(voice)
        }
        if (entry != null) {
            // Downloads when there is no pack or when its file name differs from entry.file, and a
            // failed download keeps the older pack.
            if (pack == null || pack.file.name != entry.file) {
                val downloaded = runCatching { VoiceManager.ensureVoicePack(servingDir, servingFolder, voice, entry, onStatus) }.getOrNull()
                if (downloaded != null) pack = downloaded
            }
        }
        if (pack == null && index != null && (entry == null || voice !in SessionCatalog6.featuredIds())) {
            FeatureUsageTracker.recordProblem(if (entry == null) "voice_missing" else "pack_failed", "$servingFolder/$voice")
        }
    } else {
        // Cached pack is used right away; the refresh runs in the background.
        VoiceManager.loadedPacks[cacheKey] = pack
        // The background query launches only when add reports a new key, so repeated calls don't
        // start duplicates while that key is present.
        if (VoiceManager.activeDownloads.add("$servingFolder/$voice")) {
            VoiceManager.scope.launch { runRemoteQuery(ctx, servingFolder, voice) }
        }
        return pack
    }

    if (pack != null) {
        VoiceManager.loadedPacks[cacheKey] = pack
        // With voice "v" and pack "v.2.pack", the files "v.2.pack" and "v.2.json" are kept, and
        // any other name starting "v." is deleted, with delete failures ignored.
        val keep = setOf(pack.file.name, pack.file.name.removeSuffix(".pack") + ".json")
        servingDir.listFiles()
            ?.filter { f -> f.name.startsWith("$voice.") && f.name !in keep }
            ?.forEach { f -> runCatching { f.delete() } }
    }
    return pack
}
