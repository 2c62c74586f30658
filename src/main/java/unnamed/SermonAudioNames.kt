// Names for the sermon audio cache (SermonAudio): a cached encrypted file with its key and IV, and what a fetch returns.
package unnamed

import java.io.File

class CachedAudio(val file: File, val key: ByteArray, val iv: ByteArray)

/** Why a sermon's audio could not be had, as its player tells the user (PlaySermonAudio). */
enum class AudioFailure { SIGN_IN, OFFLINE, NOT_ALLOWED, NOT_FOUND, FAILED }

/** The same failures under the names SermonAudio gives them. */
object FirebaseFetchError {
    val AUTH = AudioFailure.SIGN_IN
    val NETWORK = AudioFailure.OFFLINE
    val PAYMENT = AudioFailure.NOT_ALLOWED
    val NOT_FOUND = AudioFailure.NOT_FOUND
    val SERVER = AudioFailure.FAILED
}

sealed class AudioFetchResult

class AudioSuccess(val audio: CachedAudio) : AudioFetchResult()

class AudioError(val reason: AudioFailure) : AudioFetchResult()

/** The failure as a number from 1 (AUTH) to 5 (SERVER); SermonAudioLoader falls back to the default-language file on 1, 4 and 5. */
val AudioError.code: Int get() = reason.ordinal + 1
