/*
 * Picks the first usable audio result from a sermon's file list, then either hands the audio
 * source to the player or tells the user why fetching failed. Each outcome is acted on only while
 * p is still the controller's current player, so a call made for a replaced player leaves the
 * state alone. Every failure path writes the same reset copy of the player state and then calls
 * resetPlayer.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import java.io.File
import kotlinx.coroutines.flow.update

/**
 * Fetches a sermon's audio files in turn. Files after the first are only tried when they are
 * already cached; fetching stops at the first success or at any failure other than being
 * offline. A success starts preparing [p]; a failure is shown to the user and resets playback.
 */
internal suspend fun playSermonAudio(
    files: List<String>,
    c: Context,
    p: MediaPlayer,
    sermon: Session,
    s: PlaybackController,
) {
    // Stays null when the list is empty or every entry is skipped, which sends control to the last
    // branch.
    var body: AudioFetchResult? = null
    for ((i, file) in files.withIndex()) {
        val fileName = SermonAudio.audioKey(file) ?: continue
        // Later files need both an .enc file in the cache directory and a key in the sermon_audio
        // preferences, and missing either skips them; index 0 is fetched whenever its key is
        // non-null.
        val needsRefresh = i > 0 &&
            (!File(SermonAudio.cacheDir(c), "$fileName.enc").isFile ||
                !c.applicationContext
                    .getSharedPreferences("sermon_audio", Context.MODE_PRIVATE).contains(fileName))
        if (needsRefresh) continue
        body = SermonAudio.fetch(
            c,
            fileName,
        )
        if (body is AudioSuccess) break
        // Only OFFLINE lets the loop go on to the next file; any other error stays as the result.
        if ((body as AudioError).reason != AudioFailure.OFFLINE) break
    }

    val resultBody = body
    if (resultBody is AudioSuccess) {
        if (PlaybackController.player === p) {
            // A throw from setDataSource or prepareAsync becomes a false flag; prepareAsync itself
            // returns before preparation completes.
            val prepared = runCatching {
                p.setDataSource(resultBody.source)
                p.prepareAsync()
            }.isSuccess
            if (!prepared) {
                PlaybackController.state.update {
                    PlayerState.copyWith(
                        it, false, false, false, 0, null, null, 0, 0L, 0, 0, 0, 0, 0L, null, 0.0f,
                        false, false, 0.0f, null, false, 0L, 0, 66060287,
                    )
                }
                s.resetPlayer()
            }
        }
    } else if (resultBody is AudioError) {
        if (PlaybackController.player === p) {
            val reason = resultBody.reason
            Toast.makeText(
                c,
                Translations.localize(
                    when (reason) {
                        AudioFailure.SIGN_IN -> "Your WalkWell account is still " +
                            "connecting. Try this sermon again in a moment."

                        AudioFailure.NOT_ALLOWED -> "Sam's recorded sermons are " +
                            "part of the Faith plan. This week's sermon is free."

                        AudioFailure.NOT_FOUND -> "This one isn't ready to play yet. " +
                            "Please try again later."

                        AudioFailure.OFFLINE -> "Connect to the internet once to " +
                            "download this sermon. After that it plays offline."

                        AudioFailure.FAILED -> "The sermon didn't download. " +
                            "Please try again."
                    },
                ),
                Toast.LENGTH_LONG,
            ).show()
            // Only these two reasons are reported, as the sermon id and the lowercased reason
            // name, e.g. "s1: failed".
            if (reason == AudioFailure.NOT_FOUND || reason == AudioFailure.FAILED) {
                FeatureUsageTracker.report("sermon_audio",
                    "${sermon.id}: ${reason.name.lowercase()}")
            }
            if (reason == AudioFailure.NOT_ALLOWED) {
                s.paywallRequests.tryEmit(Unit)
            }

            PlaybackController.state.update {
                PlayerState.copyWith(
                    it, false, false, false, 0, null, null, 0, 0L, 0, 0, 0, 0, 0L, null, 0.0f,
                    false, false, 0.0f, null, false, 0L, 0, 66060287,
                )
            }
            s.resetPlayer()
        }
    } else {
        // No result was fetched, e.g. files is empty, or its only non-null key sits after index 0
        // and is uncached.
        if (PlaybackController.player === p) {
            PlaybackController.state.update {
                PlayerState.copyWith(
                    it, false, false, false, 0, null, null, 0, 0L, 0, 0, 0, 0, 0L, null, 0.0f,
                    false, false, 0.0f, null, false, 0L, 0, 66060287,
                )
            }
            s.resetPlayer()
        }
    }
}
