// What the sermon player (PlaySermonAudio) calls: the sermon audio cache's names, the decrypted audio it hands the MediaPlayer, and PlaybackController's player and reset.
package unnamed

import android.content.Context
import android.media.MediaDataSource
import android.media.MediaPlayer
import java.io.File
import java.io.RandomAccessFile
import java.math.BigInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.MutableSharedFlow

/** The audio file name of a download URL on the sermons' audio host, or null. */
fun SermonAudio.audioKey(url: String?): String? = audioFileNameFromUrl(url)

/** Where the encrypted sermon audio is kept. */
fun SermonAudio.cacheDir(context: Context): File = getAudioDir(context)

/** The sermon audio file of that name, from the cache or the server, in the user's language. */
suspend fun SermonAudio.fetch(context: Context, fileName: String): AudioFetchResult = sermonAudioLoader(context, fileName)

/** The cached audio as the player reads it. */
val AudioSuccess.source: MediaDataSource get() = CachedAudioSource(audio)

/**
 * A sermon's cached .enc file, decrypted as the player reads it: AES in counter mode under the
 * sermon's key and IV, so any position can be read without the bytes before it.
 */
class CachedAudioSource(private val audio: CachedAudio) : MediaDataSource() {
    private val file = RandomAccessFile(audio.file, "r")
    private val cipher = Cipher.getInstance("AES/CTR/NoPadding")

    override fun getSize(): Long = file.length()

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        val length = file.length()
        if (position >= length) return -1
        val skip = (position % 16).toInt()
        val start = position - skip
        val count = minOf(size.toLong(), length - position).toInt()
        val encrypted = ByteArray(skip + count)
        // The counter of the block the read starts in: the IV plus the block's index, modulo 2^128.
        val counter = BigInteger(1, audio.iv).add(BigInteger.valueOf(start / 16)).toByteArray().takeLast(16).toByteArray()
        val block = ByteArray(16 - counter.size) + counter
        val plain = synchronized(file) {
            file.seek(start)
            file.readFully(encrypted)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(audio.key, "AES"), IvParameterSpec(block))
            cipher.doFinal(encrypted)
        }
        System.arraycopy(plain, skip, buffer, offset, count)
        return count
    }

    override fun close() = file.close()
}

/** The player of the recorded audio now playing. */
val PlaybackController.player: MediaPlayer? get() = mediaPlayer

/** Ends playback as Stop does. */
fun PlaybackController.resetPlayer() = stop()

/** Where the player asks for the plans page (a sermon that needs the Faith plan). */
val PlaybackController.paywallRequests: MutableSharedFlow<Any> get() = _events

/**
 * The state a failed sermon load leaves before the player is reset: [state] with loading off, as
 * PlaybackController.start's own failure paths leave it; the other arguments stand for the fields
 * that the mask keeps as they are.
 */
@Suppress("UNUSED_PARAMETER")
fun PlayerState.Companion.copyWith(state: PlayerState, vararg kept: Any?): PlayerState = state.copy(loading = false)

/** Records a problem among the usage report's problems (the sermon player: a sermon whose audio failed, with why). */
fun FeatureUsageTracker.report(type: String, detail: String) = recordProblem(type, detail)
